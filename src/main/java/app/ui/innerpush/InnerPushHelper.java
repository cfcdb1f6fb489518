/*
 * Shows an in-app push over whichever activity is in front. showInnerPush posts to the main thread
 * and looks up the current activity, skipping it if there is none or if isFilteredPage matches. It
 * then builds an InnerPushView from the model, action and click listener and hands it to
 * InnerPushAttacher on the window's decor view.
 */
package app.ui.innerpush;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.common.view.innerpush.InnerPushModel;
import com.netease.yanxuan.common.view.innerpush.InnerPushView;
import com.netease.yanxuan.common.talnolor.util.yunshangfu.YxYsfActivity;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;

import app.util3.ThreadUtil;

import toast.ActivityTracker;

/**
 * app内push辅助类
 */

public class InnerPushHelper {
    /**
     * Two pages are excluded: the order commodities page for every action, and the
     * customer-service page only for the customer-service action. action must not be null unless
     * the first check has already returned.
     */
    public static boolean isFilteredPage(Activity activity, String action){
        if(activity instanceof OrderCommoditiesActivity){
            return true;
        }else if(action.equals("talnolor://customerservice") && activity instanceof YxYsfActivity){
            return true;
        }
        return false;
    }

    public static void showInnerPush(final InnerPushModel model, final String action, final View.OnClickListener clickListener){
        // View work runs on the main thread, and the activity is read inside the runnable, so it
        // is whichever activity is in front when the post runs.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                if(activity == null){ return; }
                if (isFilteredPage(activity, action)) { return; }
                // The cast requires the decor view to be a FrameLayout.
                FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
                InnerPushView pushView = new InnerPushView(activity);
                pushView.setData(model, action);
                pushView.setListener(clickListener);
                new InnerPushAttacher(rootView, pushView).attach();
            }
        });
    }
}
