package com.ixvera.demo_base.http;

/**
 * The service's answer: {"code", "msg", "data"}; code 1 is success.
 */
public class MyBaseResponse<T> {
    public static final int SUCCESS = 1;

    public int code;
    public String msg;
    public T data;
}
