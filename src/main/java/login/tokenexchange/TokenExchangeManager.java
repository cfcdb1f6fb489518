/*
 * Exchanges the stored login credentials for cookies and an auth token, letting many callers share
 * one request. A single instance is reached through a holder class. Callers queue in a static
 * pending list; only the caller that finds the list empty starts a TokenExchangeTask. The response
 * notifies and then clears every queued callback. Failures add to a static counter that forces a
 * logout after repeated failures. All entry points are synchronized on the instance, so queueing
 * and notifying do not interleave.
 */
package login.tokenexchange;

import com.netease.talnolor.httptask.login.TokenExCookieModel;
import com.netease.talnolor.push.PushManager;

import app.account.LogoutManager;
import app.feedback.log.FeedbackUtil;
import app.http.request.ResponseCallback;
import app.login.task.TokenExchangeTask;
import app.net.http.CookieUtils;
import app.prefs.accessors.UserSession2;
import com.netease.yanxuan.application.AppContext;

import util.collection.CollectionUtils2;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @Description : 做换取浏览器cookie管理类
 */
public class TokenExchangeManager implements ResponseCallback {

    /**
     * Counts failures since the last forced logout; successes do not reset it.
     */
    public static int exchangeFailCount;
    public static ConcurrentLinkedQueue<ExchangeCallback> pendingCallbacks = new ConcurrentLinkedQueue<>();

    public TokenExchangeManager() {
    }

    public static TokenExchangeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first used, that is, on the first getInstance call.
         */
        public final static TokenExchangeManager INSTANCE = new TokenExchangeManager();

        public static TokenExchangeManager getInstance() {
            return TokenExchangeManager.InstanceHolder.INSTANCE;
        }
    }

    public final synchronized void notifyFailure(String tag, int statusCode, String errorMessage) {
        if (!CollectionUtils2.isCollectionEmpty(pendingCallbacks)) {
            for (ExchangeCallback cb : pendingCallbacks) {
                cb.onExchangeFailed(tag, statusCode, errorMessage);
            }
            // Clearing after notifying means the next requestExchange finds the list empty and
            // starts a fresh task.
            pendingCallbacks.clear();
        }
        FeedbackUtil.logAndSave("onAutoLoginFailed " + pendingCallbacks.size() + " mExChangeFaildTime " + exchangeFailCount);
        // The comparison uses the value before the increment, so failures one to six only count
        // up. The seventh logs out and resets the counter to 0.
        if (exchangeFailCount++ > 5) {
            //避免陷入死循环，累计失败5次以上step需要清理掉，然后下次在触发重新登录
            LogoutManager.logout();
            exchangeFailCount = 0;
        }
    }

    public synchronized void requestExchange(ExchangeCallback callback) {
        // When logged out, the callback is neither queued nor ever called.
        if (!UserSession2.isLoggedIn()) {
            return;
        }
        //只有第一个等待的回调会发起请求，其余回调排队等待结果
        if (CollectionUtils2.isCollectionEmpty(pendingCallbacks)) {
            new TokenExchangeTask(UserSession2.getUrsAesKey(), UserSession2.getUrsId(), UserSession2.getUrsToken()).query(this);
            FeedbackUtil.logAndSave("TokenExChangeCookieTask " + pendingCallbacks.size());
        }
        pendingCallbacks.add(callback);
    }

    @Override
    public synchronized void onHttpErrorResponse(int errorCode, String tag, int statusCode, String errorMsg) {
        notifyFailure(tag, statusCode, errorMsg);
    }

    @Override
    public synchronized void onHttpSuccessResponse(int code, String tag, Object data) {
        // A session that ended during the request fails every waiter with code -112.
        if (!UserSession2.isLoggedIn()) {
            notifyFailure(tag, -112, "");
            return;
        }
        TokenExCookieModel cookieModel = (TokenExCookieModel) data;
        if (cookieModel.isResult()) {
            // If storing the cookie, saving the token or sending the push event throws, every
            // waiter gets a failure (-111) instead of success.
            try {
                CookieUtils.storeCookies(cookieModel.getCookie(), ":");
                UserSession2.setAuthToken(cookieModel.getAuthToken());
                PushManager.PushEventReceiver.sendTrueExtra(AppContext.getContext(), "bind_account");
            } catch (Exception e) {
                FeedbackUtil.logAndSave("ExChangeFaild    code  " + cookieModel.getCode());
                notifyFailure(tag, -111, "data parse error or return data error");
                return;
            }

            if (!CollectionUtils2.isCollectionEmpty(pendingCallbacks)) {
                for (ExchangeCallback cb : pendingCallbacks) {
                    cb.onExchangeSucceeded(tag, data);
                }
                pendingCallbacks.clear();
            }
        } else {
            // A negative result from the server also fails every waiter with code -111.
            notifyFailure(tag, -111, "");
            FeedbackUtil.logAndSave("ExChangeFaild    code  " + cookieModel.getCode());
        }
    }

    public interface ExchangeCallback {
        void onExchangeFailed(String tag, int statusCode, String errorMessage);

        void onExchangeSucceeded(String tag, Object data);
    }

}
