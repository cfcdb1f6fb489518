/*
 * Shows an in-app push view on top of whichever activity is current. Both show methods post to the
 * main thread first. showOnCurrentActivity then looks up the activity, lets an optional
 * interceptor veto by scheme URL, builds an InnerPushView with the model, keep duration and click
 * listener, and hands it to PushViewAttacher to add and show.
 */
package ui.innerpush;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.view.innerpush.InnerPushModel;
import com.netease.yanxuan.common.view.innerpush.InnerPushView;

import app.util.HandlerUtil;

public class InnerPushHelper {

    public interface PushInterceptor {
        boolean intercept(Activity activity, String schemeUrl);
    }

    /**
     * Passes a null delay, so the view is given a null keep duration.
     */
    public static void showDefault(InnerPushModel model, View.OnClickListener listener, PushInterceptor interceptor) {
        showAfterDelay(model, null, listener, interceptor);
    }

    public static void showAfterDelay(InnerPushModel model, Long delay, View.OnClickListener listener, PushInterceptor interceptor) {
        HandlerUtil.runOnMainThread(()->{
            showOnCurrentActivity(interceptor, model, delay, listener);
        });
    }

    /**
     * Does nothing when no activity is current or when the interceptor returns true. It touches
     * views directly, so a direct caller must already be on the main thread.
     */
    public static void showOnCurrentActivity(PushInterceptor interceptor, InnerPushModel model, Long keepDuration, View.OnClickListener listener) {
        Activity activity = AppContext.getCurrentActivity();
        if(activity == null)
            return;
        if(interceptor != null && interceptor.intercept(activity, model.schemeUrl)){
            return;
        }
        // The window's decor view is used as the container so the push view is layered over the
        // whole window content.
        FrameLayout container = (FrameLayout) activity.getWindow().getDecorView();
        InnerPushView pushView = new InnerPushView(activity);
        pushView.setViewKeepDuration(keepDuration);
        pushView.setData(model);
        pushView.setListener(listener);
        new PushViewAttacher(container, pushView).attachToContainer();
    }
}
