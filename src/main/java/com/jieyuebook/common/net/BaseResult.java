/*
 * Exposes only getters and no constructor arguments; fields never filled read as 0, false or null,
 * so a code of 0 cannot be told from an absent code.
 */
package com.jieyuebook.common.net;

/**
 * The server's answer envelope. code is kept so BaseTokenCheckSubscriber can see 100/101.
 */
public class BaseResult<T> {
    private int code;
    private int status;
    private boolean success;
    private String statusText;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
