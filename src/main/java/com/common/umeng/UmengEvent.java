/*
 * Holds the outcome of one sign-in attempt: the requested type, then either an error code and
 * message or the user-info map. On success both error fields are null; on error or cancel the map
 * is null, and a cancel has no message.
 */
package com.common.umeng;

import java.util.Map;

/**
 * The result of a third-party sign-in, posted on EventBus by {@link UMThirdPartLogin}.
 */
public class UmengEvent {

    private String type;
    private String errorCode;
    private String errorMessage;
    private Map<String, String> data;

    public UmengEvent(String type, String errorCode, String errorMessage, Map<String, String> data) {
        this.type = type;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Map<String, String> getData() {
        return data;
    }
}
