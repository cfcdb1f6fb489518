/*
 * Exchanges the logged-in user's stored credentials for cookies and an auth token through one
 * shared TokenExchangeCookieRequest, then passes the outcome to every waiting listener.
 * exchangeCookie starts a request only while the static pendingListeners queue is empty and then
 * queues the caller's listener, so callers who arrive during an exchange wait on the same
 * response. The HttpCallback methods send the response either to the success path, which stores
 * the cookies and token before notifying, or to notifyFailure, which notifies, clears the queue
 * and counts failures toward a forced logout. All entry points are synchronized on the instance.
 */
package app.account2;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.talnolor.push.PushManager;

import java.util.concurrent.ConcurrentLinkedQueue;

import account.login.TokenExchangeCookieRequest;
import app.account.UserSession;
import app.login.UserSessionManager;
import app.network.CookieUtils;
import app.performance.PerformanceReporter;
import app.util3.CollectionUtils;

/**
 * 登录获取authToken的时候需要同时更新cookie
 */
public class CookieExchanger implements HttpCallback {

    /**
     * Failures counted by notifyFailure; it goes back to zero only when it triggers a logout.
     */
    public static int exchangeFailCount = 0;

    /**
     * Listeners waiting on the exchange in flight; an empty queue is what lets exchangeCookie
     * issue a new request.
     */
    public static ConcurrentLinkedQueue<ExchangeListener> pendingListeners =
            new ConcurrentLinkedQueue<>();

    // single instance holder
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        public static final CookieExchanger instance = new CookieExchanger();

        public static CookieExchanger getInstance() {
            return instance;
        }
    }

    public static CookieExchanger getInstance() {
        return InstanceHolder.getInstance();
    }

    public CookieExchanger() {
    }

    public final void reportReLogin(String tag) {
        Field field = Field.create();
        field.merge(PerformanceReporter.commonFields);
        field.addString("url", tag);
        MetricRecorder.recordAsync("ReLoginInfo", null, field);
    }

    /**
     * Does nothing when not logged in. The request is sent before the listener is queued, so the
     * first caller's log line shows size 0. A null listener leaves the queue empty, so the next
     * call sends another request.
     */
    public synchronized void exchangeCookie(ExchangeListener listener, String tag) {
        if (!UserSession.isLogin()) {
            return;
        }

        if (CollectionUtils.isEmpty(pendingListeners)) {
            new TokenExchangeCookieRequest(UserSession.getUrsAesKey(), UserSession.getUrsid(), UserSession.getUrsToken()).query(this);
            FeedbackLog.reportCrash("TokenExChangeCookieTask " + pendingListeners.size() + " " + tag);
            reportReLogin(tag);
        }

        if (listener != null) {
            FeedbackLog.reportCrash("TokenExChangeCookieTask  add listener " + pendingListeners.size() + " " + tag);
            pendingListeners.add(listener);
        }
    }

    @Override
    public synchronized void onHttpErrorResponse(int requestType, String method, int errorCode, String errorMessage) {
        notifyFailure(method, errorCode, errorMessage);
    }

    public final synchronized void notifyFailure(String method, int errorCode, String errorMessage) {
        if (!CollectionUtils.isEmpty(pendingListeners)) {
            for (ExchangeListener listener : pendingListeners) {
                listener.onFailure(method, errorCode, errorMessage);
            }
            pendingListeners.clear();
        }
        FeedbackLog.reportCrash("onAutoLoginFailed " + pendingListeners.size() + " mExChangeFaildTime " + exchangeFailCount);
        // The post-increment compares the old value: counts 0 to 5 pass, and on the seventh
        // counted failure 6 > 5 holds, so the user is logged out and the count reset to 0.
        if (exchangeFailCount++ > 5) {
            UserSessionManager.logout();
            exchangeFailCount = 0;
        }
    }

    @Override
    public synchronized void onHttpSuccessResponse(int requestType, String method, Object object) {
        // If the user logged out while the request was pending, the response is reported as
        // failure code -112 instead of being applied.
        if (!UserSession.isLogin()) {
            notifyFailure(method, -112, "");
            return;
        }

        TokenExCookieModel model = (TokenExCookieModel) object;
        if (model.isResult()) {
            // Any exception while storing the cookie or token or sending the push broadcast
            // becomes failure -111, and the success notification below is skipped.
            try {
                CookieUtils.setCookies(model.getCookie(), ":");
                UserSession.setAuthToken(model.getAuthToken());
                PushManager.PushEventReceiver.sendTrueExtra(AppContext.getContext(), "bind_account");
                FeedbackLog.reportCrash("ExChangeSucess ");
            } catch (Exception e) {
                FeedbackLog.reportCrash("ExChangeFaild    code  " + model.getCode());
                notifyFailure(method, -111, "data parse error or return data error");
                return;
            }

            if (!CollectionUtils.isEmpty(pendingListeners)) {
                for (ExchangeListener listener : pendingListeners) {
                    // Listeners receive the raw response object, not the parsed cookie or token.
                    listener.onSuccess(method, object);
                }
                pendingListeners.clear();
            }
        } else {
            notifyFailure(method, -111, "");
            FeedbackLog.reportCrash("ExChangeFaild    code  " + model.getCode());
        }
    }

    public interface ExchangeListener {
        void onSuccess(String method, Object object);

        void onFailure(String method, int errorCode, String exceptionMsg);
    }
}
