/*
 * Connects to the HMS push service, fetches a push token on a worker thread and hands it to the
 * app's push callback. init2 builds the API client with this object as the connection and failure
 * listener, connects using the activity the push callback currently reports, and registers for
 * network changes. A successful connection calls requestToken, which reads the app id from the
 * AGConnect options and asks HmsInstanceId for a token; a non-empty token goes through saveToken
 * into memory, PushTokenStore and the callback. Failures the user can resolve open a resolution
 * screen with request code 1000, whose result returns through onActivityResult and may reconnect;
 * suspensions and regained network also reconnect.
 */
package app.push.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import app.log.LogFacade;
import app.push.util.PushTokenStore;
import app.push.util.RomUtils;

import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.Api;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.push.HmsMessaging;
import com.netease.talnolor.push.PushConfig;
import com.netease.talnolor.push.helper.NetWorkerHelper;

import app.option.NetworkChangeListener;
import push.PushChannel2;

/**
 * Huawei push
 *
 */
public class HuaweiPushManager implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener,
        NetworkChangeListener, PushChannel2 {

    public static final String TAG = "a";
    /**
     * Created by init2 and null before it; init2 must run before onNetworkChanged, onConnected or
     * onConnectionSuspended, which use it without a null check.
     */
    public HuaweiApiClient apiClient;
    /**
     * Set once a user-resolvable failure starts resolution; while true, later connection failures
     * return early without opening another resolution screen.
     */
    public boolean resolving = false;

    public static HuaweiPushManager instance = null;
    /**
     * In-memory copy of the latest token; getToken falls back to PushTokenStore while this is null
     * or empty.
     */
    public String token = null;

    /**
     * Lazily creates one shared instance: the unlocked check skips the lock once it exists, and
     * the locked check stops two threads that both saw null from each creating one.
     */
    public static HuaweiPushManager getInstance() {
        if (instance == null) {
            synchronized (HuaweiPushManager.class) {
                if (null == instance) {
                    instance = new HuaweiPushManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean init2(Application application) {

        // The client is built from the application, while each connect call is given the activity
        // the push callback reports at that moment.
        apiClient = new HuaweiApiClient.Builder(application)
                .addApi(new Api("HuaweiPush.API"))
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        apiClient.connect(PushConfig.callback.getActivity());
        // Registering here lets onNetworkChanged reconnect whenever connectivity returns.
        NetWorkerHelper.addListener(this);
        return true;
    }

    @Override
    public boolean isEnabled() {
        return RomUtils.isEmui();
    }

    @Override
    public void setInBackground(boolean background) {
        // true turns HMS push on and false turns it off, both through the messaging instance for
        // the application held in PushConfig.
        if (background) {
            HmsMessaging.getInstance(PushConfig.application).turnOnPush();
        } else {
            HmsMessaging.getInstance(PushConfig.application).turnOffPush();
        }
    }

    @Override
    public void onNetworkChanged(boolean isNetWorkerConnected, int NetWorkerType) {
        // Only a connected network triggers a reconnect; losing the network does nothing here.
        if (isNetWorkerConnected) {
            apiClient.connect(PushConfig.callback.getActivity());
        }
    }

    /**
     * 处理 HMS 错误解决页面返回的结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(apiClient ==null){
            LogFacade.warn(TAG, "mHuaweiApiClient \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u68c0\u67e5\u4ee3\u7801");
            return;
        }
        // 1000 is the request code onConnectionFailed passes to resolveError, so only that
        // screen's result is handled and other request codes are ignored.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra is read as 0 and so takes the first branch; data must be
                // non-null here.
                int result = data.getIntExtra("intent.extra.RESULT", 0);
                if (result == 0) {
                    LogFacade.warn(TAG, "\u9519\u8bef\u6210\u529f\u89e3\u51b3");
                    // Reconnects only when the client is neither connecting nor connected, so a
                    // finished resolution does not start a second connection attempt.
                    if (apiClient.isConnecting() || apiClient.isConnected()) {

                    } else {
                        apiClient.connect(PushConfig.callback.getActivity());
                    }
                } else if (result == 13) {
                    LogFacade.warn(TAG, "\u89e3\u51b3\u9519\u8bef\u8fc7\u7a0b\u88ab\u7528\u6237\u53d6\u6d88");
                } else if (result == 8) {
                    LogFacade.warn(TAG, "\u53d1\u751f\u5185\u90e8\u9519\u8bef\uff0c\u91cd\u8bd5\u53ef\u4ee5\u89e3\u51b3");
                } else {
                    LogFacade.warn(TAG, "\u672a\u77e5\u8fd4\u56de\u7801");
                }
            } else {
                LogFacade.warn(TAG, "\u8c03\u7528\u89e3\u51b3\u65b9\u6848\u53d1\u751f\u9519\u8bef");
            }
        }
    }

    /**
     * Token回调保存到内存和本地
     *
     * @param newToken 华为token
     */
    public void saveToken(String newToken) {
        // Memory is updated before the store and the callback, so getToken already returns the new
        // token while the callback runs.
        token = newToken;
        PushTokenStore.setEmuiPushToken(newToken);
        PushConfig.callback.onPermanentTokenRefreshed(newToken);
    }

    @Override
    public String getToken() {
        // Covers a fresh process where no token arrived yet; the result is then whatever
        // PushTokenStore holds.
        if (TextUtils.isEmpty(token)) {
            token = PushTokenStore.getEmuiPushToken();
        }
        return token;
    }

    public final boolean isClientConnected() {
        // False both before init2 and while the client is not connected.
        return null != apiClient && apiClient.isConnected();
    }

    /**
     * 请求Token
     */
    public final void requestToken() {
        // Without a connection this logs and returns without retrying; onConnected calls it again
        // after a later successful connection.
        if (!isClientConnected()) {
            LogFacade.warn(TAG, "get token failed, HMS is disconnect.");
            return;
        }
        // The token request runs on its own named thread so the caller, often a connection
        // callback, is not held up by it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The app id is read from the AGConnect configuration under the key
                    // client/app_id and scopes the token request.
                    AGConnectOptions OPTIONS = new AGConnectOptionsBuilder().build(PushConfig.application);
                    String appId = OPTIONS.getString("client/app_id");
                    LogFacade.warn(TAG, "updateToken: appId = " + appId);
                    String token = HmsInstanceId.getInstance(PushConfig.application).getToken(appId, "HCM");
                    // Null or empty tokens are dropped; saveToken runs on this worker thread, so
                    // the callback is invoked off the calling thread.
                    if (!TextUtils.isEmpty(token)) {
                        saveToken(token);
                    }
                } catch (Exception e) {
                    LogFacade.warn(TAG, "HmsInstanceId getToken exception : "+e.toString());
                    e.printStackTrace();
                }

            }
        }, "EmuiGetTokenThread").start();

    }

    @Override
    public void onConnected() {
        LogFacade.warn(TAG, "onConnected, IsConnected: " + apiClient.isConnected());

        if (apiClient.isConnected()) {
            requestToken();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        LogFacade.warn(TAG, "onConnectionFailed, ErrorCode: " + result.getErrorCode());
        if (resolving) {
            return;
        }
        int errorCode = result.getErrorCode();
        HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
        // Errors the user cannot resolve are only logged and nothing retries them here.
        if (availability.isUserResolvableError(errorCode)) {
            resolving = true;
            // resolving is already set, so with no activity available no screen opens and later
            // failures are still skipped.
            if (PushConfig.callback.getActivity() != null) {
                availability.resolveError(PushConfig.callback.getActivity(), errorCode, 1000);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        LogFacade.warn(TAG, "onConnectionSuspended, cause: " + cause + ", IsConnected: " + apiClient.isConnected());
        // A suspension triggers an immediate reconnect with the callback's current activity.
        apiClient.connect(PushConfig.callback.getActivity());
    }
}
