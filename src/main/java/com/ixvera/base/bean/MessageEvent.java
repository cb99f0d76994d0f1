package com.ixvera.base.bean;

/**
 * An app event on the EventBus: a code and, for some codes, data.
 */
public class MessageEvent<T> {
    /** A pay message's pay button; data is its PayBean. */
    public static final int GO_PAY = 1;
    /** The countdown bar's video button. */
    public static final int OPENVIDEO = 2;

    private final int code;
    private T data;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
