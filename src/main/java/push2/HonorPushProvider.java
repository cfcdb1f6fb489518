/*
 * Adapter that exposes the Honor push SDK through PushChannel2 as a lazily created singleton.
 * isEnabled and init2 delegate to HonorPushClient. The token is read from PushTokenStore, which
 * only saveToken writes here. setInBackground switches the Honor notification center on or off.
 * Results of those switches are not observed.
 */
package push2;

import android.app.Application;

import app.push.util.PushTokenStore;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

import com.netease.talnolor.push.PushConfig;

import push.PushChannel2;

public class HonorPushProvider implements PushChannel2 {

    public static HonorPushProvider instance;

    /**
     * Checks again inside the lock so that two threads passing the first null check together still
     * create only one instance.
     */
    public static HonorPushProvider getInstance() {
        if (instance == null) {
            synchronized (HonorPushProvider.class) {
                if (instance == null) {
                    instance = new HonorPushProvider();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean isEnabled() {
        // Checks support against PushConfig.application rather than any application passed to
        // init2, so that static must already be set.
        return HonorPushClient.getInstance().checkSupportHonorPush(PushConfig.application);
    }

    @Override
    public boolean init2(Application application) {
        HonorPushClient.getInstance().init(application, true);
        // Reports true whatever the SDK does; init failures are not detected here.
        return true;
    }

    @Override
    public String getToken() {
        // Returns whatever token was last stored by saveToken, possibly none yet.
        return PushTokenStore.getHonorPushToken();
    }


    @Override
    public void setInBackground(boolean inBackground) {
        // Going to the background turns the notification center on, and returning to the
        // foreground turns it off. Both callbacks are empty, so a failure is neither reported nor
        // retried.
        if (inBackground){
            HonorPushClient.getInstance().turnOnNotificationCenter(new HonorPushCallback<Void>() {
                @Override
                public void onSuccess(Void v) {

                }

                @Override
                public void onFailure(int errorCode, String errorString) {

                }
            });
        }else {
            HonorPushClient.getInstance().turnOffNotificationCenter(new HonorPushCallback<Void>() {
                @Override
                public void onSuccess(Void v) {

                }

                @Override
                public void onFailure(int errorCode, String errorString) {

                }
            });
        }
    }

    public void saveToken(String token) {
        // The token is stored before the callback runs, so getToken already returns the new value
        // inside onPermanentTokenRefreshed.
        PushTokenStore.setHonorPushToken(token);
        PushConfig.callback.onPermanentTokenRefreshed(token);
    }
}
