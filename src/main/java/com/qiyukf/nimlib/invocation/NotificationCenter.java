/*
 * Gives each SDK event a typed entry point that forwards it to InvocationManager.notify together
 * with the observer interface and method name its observers registered through. The names here
 * must match those interfaces' method names; a name with no match is only logged and the event
 * dropped.
 */
package com.qiyukf.nimlib.invocation;

import com.qiyukf.nimlib.biz.OnlineClientImpl;
import com.qiyukf.nimlib.sdk.StatusCode;
import com.qiyukf.nimlib.sdk.auth.AuthServiceObserver;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.AttachmentProgress;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.RecentContactImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers of what happened in the SDK.
 */
public final class NotificationCenter {

    private NotificationCenter() {
    }

    public static void notifyOnlineStatus(StatusCode status) {
        InvocationManager.notify(AuthServiceObserver.class, "observeOnlineStatus", status);
    }

    public static void notifyOtherClients(ArrayList<OnlineClientImpl> clients) {
        InvocationManager.notify(AuthServiceObserver.class, "observeOtherClients", clients);
    }

    public static void notifyReceiveMessage(List<IMMessageImpl> messages) {
        // Copies the list so later changes made by the caller do not reach observers, which see it
        // on the UI thread after this returns.
        InvocationManager.notify(MsgServiceObserve.class, "observeReceiveMessage", new ArrayList<>(messages));
    }

    public static void notifyMsgStatus(IMMessageImpl message) {
        InvocationManager.notify(MsgServiceObserve.class, "observeMsgStatus", message);
    }

    public static void notifyAttachmentProgress(String uuid, long transferred, long total) {
        // The three values are packed into one AttachmentProgress because observers receive a
        // single event object.
        InvocationManager.notify(MsgServiceObserve.class, "observeAttachmentProgress",
                new AttachmentProgress(uuid, transferred, total));
    }

    public static void notifyRecentContact(RecentContactImpl recent) {
        // A null contact is dropped instead of reaching observers.
        if (recent != null) {
            InvocationManager.notify(MsgServiceObserve.class, "observeRecentContact", recent);
        }
    }

    public static void notifyCustomNotification(CustomNotification notification) {
        InvocationManager.notify(MsgServiceObserve.class, "observeCustomNotification", notification);
    }

    public static void notifySystemMsgUnreadCount(int count) {
        // The count reaches observers boxed as an Integer.
        InvocationManager.notify(MsgServiceObserve.class, "observeSystemMessageUnreadCount", count);
    }
}
