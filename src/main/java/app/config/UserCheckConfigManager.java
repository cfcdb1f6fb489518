/*
 * Fetches the user check config for logged-in users and hands each successful result to every
 * registered listener. The TuiShou fetcher is added as a listener at construction, so creating
 * this manager also creates that fetcher. A fetch runs on each login event, and from
 * refreshIfNeeded when the fetcher holds no config. The caller's callback is told first, then the
 * listeners; a failure reaches only the callback and a crash report.
 */
package app.config;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.account.UserSession;
import http.user.UserCheckConfigRequest;
import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * 推手&趣画统计业务配置gis抓取、刷新
 */
public class UserCheckConfigManager implements PageSelectable {

    public interface UserCheckConfigListener {
        void onUserCheckConfig(UserCheckConfigVO vo);
    }

    public List<UserCheckConfigListener> listeners = new ArrayList<>();

    public static UserCheckConfigManager instance;

    public UserCheckConfigManager() {
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }

        listeners.add(TuiShouConfigFetcher.getInstance());
    }

    public static UserCheckConfigManager getInstance() {
        if (instance == null) {
            synchronized (UserCheckConfigManager.class) {
                if (instance == null) {
                    instance = new UserCheckConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Without a session no request is made, and the callback, if given, gets error code -400 with
     * tid 0.
     */
    public void fetchCheckConfig(HttpCallback callback) {
        if (UserSession.isLogin()) {
            new UserCheckConfigRequest().query(new HttpCallback() {
                @Override
                public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onHttpErrorResponse(tid, className, errorCode, errorMsg);
                    }
                    // The report carries the error code and message, so code 500 with message
                    // timeout appears as code=500, msg=timeout.
                    FeedbackLog.reportCrash(String.format(Locale.ENGLISH, "quhua user checkConfig failed. code=%d, msg=%s", errorCode, errorMsg));
                }

                @Override
                public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
                    if (callback != null) {
                        callback.onHttpSuccessResponse(tid, className, modelObject);
                    }
                    // A null model reaches the listeners as null, which makes the TuiShou fetcher
                    // clear its saved config.
                    UserCheckConfigVO vo = (UserCheckConfigVO) modelObject;
                    for (UserCheckConfigListener listener : UserCheckConfigManager.this.listeners) {
                        listener.onUserCheckConfig(vo);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onHttpErrorResponse(0, UserCheckConfigRequest.class.getName(), -400, "not login");
            }
        }
    }

    /**
     * Relies on the fetcher's empty-cache check, so a fetch happens only when no config is held in
     * memory.
     */
    public void refreshIfNeeded() {
        TuiShouConfigFetcher fetcher = TuiShouConfigFetcher.getInstance();
        if (fetcher.shouldRestore()) {
            fetchCheckConfig(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        if (UserSession.isLogin()) {
            fetchCheckConfig(null);
        }
    }
}
