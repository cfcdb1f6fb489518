/*
 * Builds a fresh list of Session values from the stored recent contacts of the Ysf session type.
 * Each contact's status comes from SessionManager.
 */
package com.qiyukf.unicorn.api.pop;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.nimlib.session.RecentContactImpl;
import com.qiyukf.unicorn.api.msg.SessionStatusEnum;
import com.qiyukf.unicorn.api2.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The shops the user has talked with, latest first.
 */
public final class POPManager {

    private POPManager() {
    }

    public static List<Session> getSessionList() {
        // A new list on each call; it is empty when there are no such recent contacts.
        List<Session> sessions = new ArrayList<>();
        for (RecentContactImpl recent : MsgDBHelper.queryRecentContacts(SessionTypeEnum.Ysf)) {
            // A session id other than 0 means IN_SESSION; 0 means NONE.
            SessionStatusEnum status = SessionManager.getInstance().getSessionId(recent.getContactId()) != 0
                    ? SessionStatusEnum.IN_SESSION : SessionStatusEnum.NONE;
            sessions.add(new Session(recent.getContactId(), recent.getTime(), status));
        }
        return sessions;
    }
}
