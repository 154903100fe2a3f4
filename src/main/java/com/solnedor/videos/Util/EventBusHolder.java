/*
 * Lazily caches the process-wide default EventBus and returns it, so every caller shares one bus.
 */
package com.solnedor.videos.Util;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder {
    private static EventBus eventBus = null;

    public static EventBus getEventBus() {
        if (eventBus == null)
            eventBus = EventBus.getDefault();
        return eventBus;
    }
}
