/*
 * Collects notification properties from a single push (SystemMsgNotify or YsfSystemMsgNotify) or
 * from an offline sync. Each one becomes a CustomNotification that is sent to observers on its
 * own. Any other response type leaves the list empty, and nothing happens.
 */
package com.qiyukf.nimlib.biz.handler.talk;

import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.notify.SyncSystemMessageResponse;
import com.qiyukf.nimlib.biz.response.talk.SystemMsgNotify;
import com.qiyukf.nimlib.biz.response.ysf.YsfSystemMsgNotify;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.session.MessageReceiver;
import com.qiyukf.unicorn.api2.session.SessionNotices;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom notifications arrived (one, or the ones missed while offline): each goes to the
 * notification observers.
 */
public class SystemMsgNotifyHandler extends BaseResponseHandler {

    @Override
    public void processResponse(Response response) {
        List<Property> msgs = new ArrayList<>();
        if (response instanceof SystemMsgNotify) {
            msgs.add(((SystemMsgNotify) response).getMsg());
        } else if (response instanceof YsfSystemMsgNotify) {
            msgs.add(((YsfSystemMsgNotify) response).getMsg());
        } else if (response instanceof SyncSystemMessageResponse) {
            msgs.addAll(((SyncSystemMessageResponse) response).getMsgs());
        }
        for (Property p : msgs) {
            // Null entries, whether from a push without a message or inside a sync list, are
            // skipped.
            if (p == null) {
                continue;
            }
            CustomNotification notification = new CustomNotification();
            notification.setSessionId(MessageReceiver.sessionIdOfMsg(p));
            // Notices from the Ysf push are always typed Ysf; all others take their session type
            // from tag 0.
            notification.setSessionType(response instanceof YsfSystemMsgNotify ? SessionTypeEnum.Ysf
                    : SessionTypeEnum.typeOfValue(p.getInteger(0)));
            // Tags read here are 2 for the sender, 7 for the time and 9 for the content; the
            // session id comes from MessageReceiver.
            notification.setFromAccount(p.get(2));
            notification.setTime(p.getLong(7));
            notification.setContent(p.get(9));
            // Session notices (assignment, close) update the SDK's session state before anyone
            // observing the notification reads it.
            SessionNotices.onNotification(notification);
            NotificationCenter.notifyCustomNotification(notification);
        }
    }
}
