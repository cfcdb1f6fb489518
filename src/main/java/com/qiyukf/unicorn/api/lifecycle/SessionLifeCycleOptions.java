package com.qiyukf.unicorn.api.lifecycle;

/**
 * Whether the user may close the session or quit the staff queue from the chat, the prompt shown
 * before quitting the queue, and who is told when the user leaves.
 */
public class SessionLifeCycleOptions {

    private boolean canCloseSession;
    private boolean canQuitQueue;
    private String quitQueuePrompt;
    private SessionLifeCycleListener sessionLifeCycleListener;

    public SessionLifeCycleOptions setCanCloseSession(boolean canCloseSession) {
        this.canCloseSession = canCloseSession;
        return this;
    }

    public SessionLifeCycleOptions setCanQuitQueue(boolean canQuitQueue) {
        this.canQuitQueue = canQuitQueue;
        return this;
    }

    public SessionLifeCycleOptions setQuitQueuePrompt(String quitQueuePrompt) {
        this.quitQueuePrompt = quitQueuePrompt;
        return this;
    }

    public SessionLifeCycleOptions setSessionLifeCycleListener(SessionLifeCycleListener listener) {
        this.sessionLifeCycleListener = listener;
        return this;
    }

    public boolean canCloseSession() {
        return canCloseSession;
    }

    public boolean canQuitQueue() {
        return canQuitQueue;
    }

    public String getQuitQueuePrompt() {
        return quitQueuePrompt;
    }

    public SessionLifeCycleListener getSessionLifeCycleListener() {
        return sessionLifeCycleListener;
    }
}
