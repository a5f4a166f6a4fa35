/*
 * Carries one EventType from the poster through EventBus to the subscribers, which read it back
 * with getEventType.
 */
package com.tordadex.ambientavto.config.eventbus;

/**
 * The one event posted through EventBus in this app; subscribers tell events apart by EventType.
 */
public class MessageEvent {
    private final EventType eventType;

    public MessageEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
