package com.ixtevo.rx;

/**
 * An error raised inside a stream on purpose, carrying a message meant for the user and, for a
 * failed HTTP exchange, the HTTP status (-1 when no answer came back at all).
 */
public class RxException extends RuntimeException {
    private final int code;
    private final String msg;

    public RxException(String msg) {
        this(-1, msg);
    }

    public RxException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
