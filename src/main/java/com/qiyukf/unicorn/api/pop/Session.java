package com.qiyukf.unicorn.api.pop;

import com.qiyukf.unicorn.api.msg.SessionStatusEnum;

/**
 * A shop the user has talked with: its id, last message time and whether a session is open.
 */
public class Session {

    private final String contactId;
    private final long time;
    private final SessionStatusEnum sessionStatus;

    public Session(String contactId, long time, SessionStatusEnum sessionStatus) {
        this.contactId = contactId;
        this.time = time;
        this.sessionStatus = sessionStatus;
    }

    public String getContactId() {
        return contactId;
    }

    public long getTime() {
        return time;
    }

    public SessionStatusEnum getSessionStatus() {
        return sessionStatus;
    }
}
