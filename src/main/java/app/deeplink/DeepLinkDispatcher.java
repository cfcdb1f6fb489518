/*
 * Runs a one-time deep link lookup when the main page activity first resumes, and routes to the
 * scheme URL it returns. Lifecycle callbacks keep a reference to the main page activity from its
 * creation until its destruction. The query is issued only when AppEnvironment.channelFromDefault
 * is set, and it is cancelled if the main page pauses first. On success an event carrying the URL
 * is tracked, and only a non-empty URL that RouteUrlUtils accepts is routed. Error responses are
 * ignored.
 */
package app.deeplink;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.router.RouteUrlUtils;
import com.netease.volley.Request;
import com.netease.talnolor.httptask.mainpage.DeepLinkVO;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

import analytics.EventTracker;

import app.config.AppEnvironment;

import app.lifecycle.ActivityLifecycleListener;

import app.request.DeepLinkQueryRequest;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkDispatcher implements ActivityLifecycleListener, HttpCallback {

    /**
     * Set on the first main page resume, before the channel check. The lookup is therefore tried
     * at most once per instance, even if the check fails or the request is later cancelled.
     */
    public boolean queried = false;
    public Activity mainActivity;

    @Override
    public void onEnterForeground() {

    }

    @Override
    public void onEnterBackground() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof MainPageActivity) {
            mainActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof MainPageActivity && !queried) {
            queried = true;
            AppEnvironment.getChannelId();
            if (AppEnvironment.channelFromDefault) {
                pendingRequest = new DeepLinkQueryRequest().query(this);
            }
        }
    }

    /**
     * Holds the in-flight query so onActivityPaused can cancel it; a successful response does not
     * clear it.
     */
    public Request pendingRequest;

    @Override
    public void onActivityPaused(Activity activity) {
        // Because queried is already true, a query cancelled here is not sent again on the next
        // resume.
        if (activity instanceof MainPageActivity && pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainPageActivity) {
            mainActivity = null;
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqCode, String reqTag, Object data) {
        if (data instanceof DeepLinkVO) {
            DeepLinkVO vo = (DeepLinkVO) data;
            Map<String, Object> params = new HashMap<>();
            params.put("url", vo.schemeUrl == null ? "" : vo.schemeUrl);
            String event = "special_default_deeplinkquery";
            // Tracked before the URL checks, so empty or unroutable results are recorded too, with
            // a null URL sent as an empty string.
            EventTracker.getInstance().trackWithParams(event, "default", params);
            if (TextUtils.isEmpty(vo.schemeUrl)) return;
            if (!RouteUrlUtils.canRoute(vo.schemeUrl))
                return;
            // Routes from the activity captured in onActivityCreated, which is cleared to null
            // once that activity is destroyed.
            SchemeRouter.route(mainActivity, vo.schemeUrl);
        }
    }

    @Override
    public void onHttpErrorResponse(int reqCode, String reqTag, int errorCode, String errorMsg) {

    }
}
