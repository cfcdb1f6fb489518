/*
 * Push channel built on the MiPush client library. A lazily created singleton registers with the
 * app id and key from PushConfig and switches push on or off with the app's background state. It
 * keeps the registration token in memory and in PushTokenStore.
 */
package app.push2;

import android.app.Application;
import android.text.TextUtils;

import app.log.LogFacade;
import app.push.util.PushTokenStore;
import app.push.util.RomUtils;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import com.netease.talnolor.push.PushConfig;

import push.PushChannel2;

public class PushManager2 implements PushChannel2 {

    public static PushManager2 instance;
    public String token;

    /**
     * Double-checked locking, so that concurrent first calls create a single instance.
     */
    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }

        return instance;
    }

    @Override
    public boolean init2(Application applicationContext) {
        boolean isInitSucceeded = false;

        try {
            MiPushClient.registerPush(applicationContext, getAppId(), getAppKey());
            Logger.setLogger(applicationContext, new PushLogger());
            isInitSucceeded = true;
        } catch (Exception e) {

        }

        return isInitSucceeded;
    }

    @Override
    public void setInBackground(boolean inBackground) {
        if (inBackground) {
            MiPushClient.resumePush(PushConfig.application, null);
        } else {
            MiPushClient.pausePush(PushConfig.application, null);
        }
    }

    /**
     * Saving caches the token in memory, persists it, and then notifies the PushConfig callback,
     * in that order.
     */
    public void saveToken(String token) {
        this.token = token;
        PushTokenStore.setMiuiPushRegId(this.token);
        PushConfig.callback.onPermanentTokenRefreshed(token);
    }

    @Override
    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            LogFacade.warn("miui regId=", token);
            return token;
        }

        token = PushTokenStore.getMiuiPushRegId();
        LogFacade.warn("miui regId=", token);
        return token;
    }

    public final String getAppId() {
        return PushConfig.xiaomiAppId;
    }

    public final String getAppKey() {
        return PushConfig.xiaomiAppKey;
    }

    @Override
    public boolean isEnabled() {
        return RomUtils.isMiui();
    }
}
