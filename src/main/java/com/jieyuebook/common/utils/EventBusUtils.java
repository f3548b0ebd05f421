/*
 * Posts app Events to the default EventBus, where subscribers such as pages overriding onEventBus
 * receive them.
 */
package com.jieyuebook.common.utils;

import com.jieyuebook.common.bean.Event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    private EventBusUtils() {
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
