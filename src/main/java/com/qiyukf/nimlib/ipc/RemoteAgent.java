package com.qiyukf.nimlib.ipc;

import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.ipc.model.PacketData;
import com.qiyukf.nimlib.ipc.model.StatusChangeData;
import com.qiyukf.nimlib.push.UserSession;

/**
 * The connection side's way to the UI side. Both run in the app's process, so each call goes
 * straight to UICore.
 */
public final class RemoteAgent {

    private RemoteAgent() {
    }

    public static void response(Response.Raw raw) {
        UICore.sharedInstance().onReceive(new PacketData(raw));
    }

    public static void onStatus(StatusChangeData data) {
        UICore.sharedInstance().onStatus(data);
    }

    public static void onOnlineClientsChange() {
        UICore.sharedInstance().onOnlineClients(UserSession.getClients());
    }
}
