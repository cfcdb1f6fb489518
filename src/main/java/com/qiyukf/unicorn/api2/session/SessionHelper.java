package com.qiyukf.unicorn.api2.session;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.event.EventService;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;

/**
 * Sends the customer-service commands (attachments) to a shop's session as custom notifications.
 */
public final class SessionHelper {

    private SessionHelper() {
    }

    /**
     * The session of the app's own customer service (the app key's shop).
     */
    public static String getDefaultSessionId() {
        return UnicornImpl.getDefaultShopId();
    }

    /**
     * Asks the open chat to transfer the user to a human staff.
     */
    public static void requestHuman() {
        EventService.requestStaff(true);
    }

    /**
     * header is whether the attachment's wire copy is sent (true) or its full local copy.
     */
    public static InvocationFuture<Void> sendCustomNotification(YsfAttachmentBase attachment, String sessionId, boolean header) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(SessionTypeEnum.Ysf);
        notification.setContent(attachment.toJson(header));
        return NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
