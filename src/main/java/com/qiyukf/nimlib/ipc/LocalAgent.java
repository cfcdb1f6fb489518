package com.qiyukf.nimlib.ipc;

import android.content.Context;

import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.ipc.model.PacketData;
import com.qiyukf.nimlib.push.PushClient;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.unicorn.api.SavePowerConfig;

/**
 * The UI side's way to the connection side. Both run in the app's process: the connection is
 * always at hand, so there is no service to bind or keep alive.
 */
public class LocalAgent {

    public LocalAgent(Context context) {
        SDKState.serviceBound(true);
    }

    public void send(PacketData packet) {
        PushClient.sharedInstance().send(packet);
    }

    public void login(LoginInfo info) {
        PushClient.sharedInstance().login(info);
    }

    public void logout() {
        PushClient.sharedInstance().logout();
    }

    /**
     * Nothing to check: the connection side lives in this process.
     */
    public void checkIPCState() {
    }

    /**
     * The connection is kept in every mode while the app runs.
     */
    public void changeSaverMode(int mode) {
    }

    public void updateSavePowerConfig(SavePowerConfig config) {
    }
}
