/*
 * Connects the app's push layer to the vivo push client through one lazily created shared
 * instance. init2 initializes the client and, only on a device the client reports as supported,
 * turns push on or off to match the app-wide push switch. Turning push on registers a callback
 * that stores the client's reg id as this channel's token and as the permanent push token.
 * getToken later reads that stored value back. Background and network changes are ignored.
 */
package app.push.vivo;

import android.app.Application;
import android.text.TextUtils;

import app.option.NetworkChangeListener;
import app.util3.LogUtils2;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.push.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import push.PushChannel2;

import com.netease.yanxuan.application.AppContext;

/**
 * vivo push
 *
 */

public class VivoPushChannel implements NetworkChangeListener, PushChannel2 {

    public static VivoPushChannel instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static VivoPushChannel getInstance() {
        if (instance == null) {
            synchronized (VivoPushChannel.class) {
                if (instance == null) {
                    instance = new VivoPushChannel();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean init2(Application application) {
        // The client is initialized on every call, even when isEnabled is false and switchPush is
        // skipped.
        PushClient.getInstance(AppContext.getContext()).initialize();
        if (isEnabled()) {
            switchPush(PushManager.isPushSwitcherEnable());
        }
        // Returns true whether or not the device supports this channel.
        return true;
    }

    /**
     * With on true the token is stored only from the callback. With on false push is turned off
     * through a callback that does nothing.
     */
    public void switchPush(boolean on) {
        if (on) {
            PushClient.getInstance(AppContext.getContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // The state code is ignored. The reg id is read afresh and, when present, stored
                    // both as the vivo token and as the permanent token.
                    String regId = PushClient.getInstance(AppContext.getContext()).getRegId();
                    if (TextUtils.isEmpty(regId)) {
                        return;
                    }
                    GlobalInfo.setVivoPushToken(regId);
                    PushManager.refreshPermanentPushToken(regId);
                    LogUtils2.verbose("pushdev", "" + regId);
                }
            });
        } else {
            PushClient.getInstance(AppContext.getContext()).turnOffPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                }
            });
        }
    }

    /**
     * The vivo channel keeps the same state in the foreground and the background.
     */
    @Override
    public void setInBackground(boolean inBackground) {
    }

    /**
     * A network change needs no action for this channel.
     */
    @Override
    public void onNetworkChanged(boolean pre, int curr) {

    }

    @Override
    public String getToken() {
        // Reads the token that the turn-on callback stores through GlobalInfo.
        return GlobalInfo.getVivoPushToken();
    }

    @Override
    public boolean isEnabled() {
        // Support is asked of the client on each call and is not cached.
        return PushClient.getInstance(AppContext.getContext()).isSupport();
    }
}
