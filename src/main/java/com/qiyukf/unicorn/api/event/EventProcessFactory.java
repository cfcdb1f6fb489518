package com.qiyukf.unicorn.api.event;

/**
 * Gives the host app's handler of each event type (0: request for a human staff), or null.
 */
public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
