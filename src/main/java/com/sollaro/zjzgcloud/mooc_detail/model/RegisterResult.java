/*
 * Holds a registration reply's success flag, which stays false unless set by reflection.
 */
package com.sollaro.zjzgcloud.mooc_detail.model;

public class RegisterResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
