package com.alvebex.hongtaistaff.bean;

/**
 * Envelope of every server answer: {"code":"200","message":"...","data":...}. Any code other than
 * "200" is a refusal and message says why.
 */
public class BasicModel<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
