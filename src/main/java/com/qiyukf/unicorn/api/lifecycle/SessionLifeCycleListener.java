package com.qiyukf.unicorn.api.lifecycle;

/**
 * Told when the user leaves the session (closes it or quits the queue).
 */
public interface SessionLifeCycleListener {
    void onLeaveSession();
}
