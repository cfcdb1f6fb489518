package com.qiyukf.unicorn.api2.session;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.api2.msg.parse.YsfNotificationParser;
import com.qiyukf.unicorn.protocol.attach.YsfAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.AssignStaffAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SessionCloseAttachment;

/**
 * Keeps SessionManager in step with the server's session notices (custom notifications whose
 * content is a command JSON): an assignment with code 200 (command 2) records the session id and
 * staff type, a close (command 6) forgets the session. The exchange is the notice's own, or the
 * notification's session id when the notice names none.
 */
public final class SessionNotices {

    private SessionNotices() {
    }

    /**
     * Returns the parsed notice (null when the content is no known command), so callers can go on
     * with it.
     */
    public static YsfAttachment onNotification(CustomNotification notification) {
        if (notification == null || TextUtils.isEmpty(notification.getContent())) {
            return null;
        }
        YsfAttachment attachment = YsfNotificationParser.getInstance().parse(notification.getContent());
        if (attachment instanceof AssignStaffAttachment) {
            AssignStaffAttachment assign = (AssignStaffAttachment) attachment;
            if (assign.getCode() == 200) {
                SessionManager.getInstance().onSessionUpdate(exchangeOf(assign.getExchange(), notification),
                        assign.getSessionId(), assign.getStaffType());
            }
        } else if (attachment instanceof SessionCloseAttachment) {
            SessionManager.getInstance().onSessionClose(
                    exchangeOf(((SessionCloseAttachment) attachment).getExchange(), notification));
        }
        return attachment;
    }

    private static String exchangeOf(String exchange, CustomNotification notification) {
        return TextUtils.isEmpty(exchange) ? notification.getSessionId() : exchange;
    }
}
