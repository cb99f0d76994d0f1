package com.ixvera.network.noHttp.core;

/**
 * Answer of a request, on the main thread. T is the type the answer's JSON is read into.
 */
public interface ICallback<T> {
    void onSuccess(T data);

    void onFail(int code, String msg);
}
