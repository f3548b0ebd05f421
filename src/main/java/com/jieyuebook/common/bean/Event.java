package com.jieyuebook.common.bean;

/**
 * An EventBus message; subscribers switch on its action.
 */
public class Event<T> {

    private final String action;

    public Event(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
