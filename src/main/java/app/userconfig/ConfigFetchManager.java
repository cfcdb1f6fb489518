/*
 * Fetches the logged-in user's check-config through UserCheckConfigTask and passes the resulting
 * UserCheckConfigVO to every ConfigListener in the public list. The singleton constructor
 * registers the object on the event bus and adds three listeners: NEBaiTiaoStatusFetcher,
 * TuiShouConfigFetcher and SuperMemberConfigFetcher. A fetch starts on a LogInEvent, from
 * fetchIfNeeded when both the baitiao and TuiShou fetchers report they can restore, or from a
 * direct fetchConfig call. When a caller passes a callback, it is notified before the listeners.
 */
package app.userconfig;

import com.netease.yanxuan.common.talnolor.util.pay.NEBaiTiaoStatusFetcher;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

import com.netease.hearttouch.http.HttpResponseListener;
import app.feedback.log.FeedbackUtil;
import app.userpage.detail.UserCheckConfigTask;
import app.prefs.accessors.UserSession2;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConfigFetchManager implements HttpResponseListener {
    /**
     * Listeners run in insertion order after each successful fetch; the list itself is not
     * synchronized.
     */
    public List<ConfigListener> listeners = new ArrayList<>();

    public interface ConfigListener {
        void onUserCheckConfig(UserCheckConfigVO config);
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile ConfigFetchManager instance;

    public ConfigFetchManager() {
        // Registering in the constructor means the singleton receives LogInEvent as soon as it
        // first exists.
        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        listeners.add(NEBaiTiaoStatusFetcher.getInstance());
        listeners.add(TuiShouConfigFetcher.getInstance());
        listeners.add(SuperMemberConfigFetcher.getInstance());
    }

    public static ConfigFetchManager getInstance() {
        if(instance == null) {
            synchronized (ConfigFetchManager.class) {
                if(instance == null) {
                    instance = new ConfigFetchManager();
                }
            }
        }

        return instance;
    }

    public void fetchConfig(final ResponseCallback callback) {
        // With no session no request is sent, and listeners are not called. A non-null callback
        // gets HTTP status 0, the task class name as URL and app status -400.
        if(!UserSession2.isLoggedIn()){
            if(callback != null){
                callback.onHttpErrorResponse(0, UserCheckConfigTask.class.getName(), -400, "not login");
            }
            return;
        }

        new UserCheckConfigTask().query(new ResponseCallback() {
            @Override
            public void onHttpErrorResponse(int httpStatusCode, String requestUrl, int appStatusCode, String desc) {
                // The caller hears of the failure first; the app status code and description are
                // then logged through FeedbackUtil.
                if(callback != null){
                    callback.onHttpErrorResponse(httpStatusCode, requestUrl, appStatusCode, desc);
                }

                FeedbackUtil.logAndSave(String.format(Locale.ENGLISH, "quhua user checkConfig failed. code=%d, msg=%s", appStatusCode, desc));
            }

            @Override
            public void onHttpSuccessResponse(int httpStatusCode, String requestUrl, Object object) {
                if(callback != null){
                    callback.onHttpSuccessResponse(httpStatusCode, requestUrl, object);
                }

                // The cast assumes the task delivers a UserCheckConfigVO. A null object reaches
                // each listener as null: TuiShouConfigFetcher then clears its config, and
                // SuperMemberConfigFetcher leaves the flag as it was.
                UserCheckConfigVO config = (UserCheckConfigVO) object;
                for (ConfigListener listener : listeners) {
                    listener.onUserCheckConfig(config);
                }
            }
        });
    }

    public void fetchIfNeeded() {
        // TuiShouConfigFetcher.canRestore is true only while its cache is empty, so this fetches
        // only when no TuiShou config is held and the baitiao fetcher also agrees.
        if(NEBaiTiaoStatusFetcher.getInstance().canRestore() && TuiShouConfigFetcher.getInstance().canRestore()){
            fetchConfig(null);
        }
    }

    /**
     * Delivered on the main thread; the session is checked again before fetching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        if(UserSession2.isLoggedIn()){
            fetchConfig(null);
        }
    }

}
