/*
 * Connects the Heytap push SDK to the app's push channel. The lazily created singleton initializes
 * the SDK once, using PushConfig.application, so that field must be set before the first
 * getInstance call. init2 registers or unregisters depending on whether notifications are enabled.
 * onRegister saves a successful registration id and passes it to the configured callback, and
 * getToken reads it back from the same store.
 */
package app.dorvavia;

import android.app.Application;

import app.push.util.PushTokenStore;
import app.push.util.RomUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import app.log.LogFacade;

import push.PushChannel2;

import com.netease.talnolor.push.PushConfig;

/**
 * Heytap推送客户端
 */
public class HeytapPushClient implements PushChannel2, ICallBackResultService {

    //单例
    public static HeytapPushClient instance;

    /**
     * In this double-checked lock, the SDK init runs right after construction inside the lock, so
     * only the call that creates the instance triggers it.
     */
    public static HeytapPushClient getInstance() {
        if (instance == null) {
            synchronized (HeytapPushClient.class) {
                if (instance == null) {
                    instance = new HeytapPushClient();
                    HeytapPushManager.init(PushConfig.application, true);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean init2(Application application) {
        if (isEnabled()) {
            // This runs only when the SDK reports push support. Enabled notifications register and
            // disabled ones unregister; either way the method returns true.
            setInBackground(RomUtils.isNotificationEnabled());
        }
        return true;
    }

    /**
     *
     * @param inBackground true-注册推送，false-注销推送
     */
    @Override
    public void setInBackground(boolean inBackground) {
        try {
            if (inBackground) {
                // Passing this as the result service routes the registration outcome to
                // onRegister.
                HeytapPushManager.register(PushConfig.application, PushConfig.apiKey, PushConfig.appSecret, this);
            } else {
                HeytapPushManager.unRegister();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onRegister(int responseCode, String registerId) {
        LogFacade.verbose("zhangsan", responseCode + "  " + registerId);
        // Only response code 0 stores the id and notifies the callback; any other code is just
        // logged.
        if (responseCode == 0) {
            PushTokenStore.setOppoPushToken(registerId);
            PushConfig.callback.onPermanentTokenRefreshed(registerId);
        }
    }

    @Override
    public String getToken() {
        return PushTokenStore.getOppoPushToken();
    }

    @Override
    public boolean isEnabled() {
        return HeytapPushManager.isSupportPush();
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {

    }

    @Override
    public void onUnRegister(int responseCode) {

    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {

    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {

    }
}
