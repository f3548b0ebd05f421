/*
 * Holds a login reply's success flag and message, both getter-only.
 */
package com.sollaro.zjzgcloud.net_model;

public class QuikLoginResultBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
