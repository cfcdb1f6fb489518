/*
 * Meizu push channel behind PushChannel2. init2 registers with the Flyme push SDK using the app id
 * and key from PushConfig. getToken returns whatever push id has been stored since then, and
 * isEnabled limits the channel to Flyme ROMs.
 */
package app.push.flyme;

import android.app.Application;

import com.meizu.cloud.pushsdk.PushManager;
import com.netease.talnolor.push.PushConfig;

import app.push.util.RomUtils;
import push.PushChannel2;

/**
 * The Flyme (Meizu) push channel: used on Meizu ROMs. The push id comes back through
 * FlymePushMsgReceiver, which sets pushId.
 */
public class FlymePushManager implements PushChannel2 {

    public static FlymePushManager instance;

    /**
     * Null until a push id is stored here, so getToken returns null until then.
     */
    public String pushId;

    public static FlymePushManager getInstance() {
        if (instance == null) {
            synchronized (FlymePushManager.class) {
                if (instance == null) {
                    instance = new FlymePushManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean init2(Application context) {
        PushManager.register(context, PushConfig.meizuAppId, PushConfig.meizuAppKey);
        // Returns true whatever the registration later yields.
        return true;
    }

    /**
     * Has no effect for this channel.
     */
    @Override
    public void setInBackground(boolean inBackground) {
    }

    @Override
    public String getToken() {
        return pushId;
    }

    @Override
    public boolean isEnabled() {
        return RomUtils.isFlyme();
    }
}
