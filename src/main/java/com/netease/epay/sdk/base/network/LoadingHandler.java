/*
 * Shows and hides one loading dialog, tagged "netLoading", per FragmentActivity, with all timing
 * run on a main-thread Handler kept by a lazily created shared instance. A normal dismiss is
 * queued 150 ms ahead as a message whose what code is derived from the activity. A show request
 * that finds the dialog still present removes that pending message, so back-to-back requests keep
 * a single dialog up instead of closing and reopening it.
 */
package com.netease.epay.sdk.base.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.LogicUtil;

import java.util.List;

public class LoadingHandler {
    // Message id used for the delayed dismiss of the given activity's loading dialog
    private int getActivityCode(Activity activity){
        // Every null activity maps to the same fixed code.
        if (activity == null) {
            return 123;
        }
        // The remainder keeps the sign of hashCode, so codes fall in -9999..9999; a hash of
        // 123456789 gives 6789.
        return activity.hashCode() % 10000;
    }

    public Handler handler = new Handler(Looper.getMainLooper());
    public static LoadingHandler instance;

    /**
     * Creates the instance on first call; every caller then shares its handler and thus its
     * pending dismiss messages.
     */
    public static LoadingHandler getInstance() {
        if (instance == null) {
            synchronized (LoadingHandler.class) {
                if (instance == null) {
                    instance = new LoadingHandler();
                }
            }
        }
        return instance;
    }


    public void dismissLoading(final FragmentActivity activity) {
        if (activity != null && activity.getSupportFragmentManager() != null && handler != null) {
            Message dismissMsg = Message.obtain(handler, new Runnable() {
                @Override
                public void run() {
                    LogicUtil.dismissLoading("netLoading", activity);
                }
            });
            dismissMsg.what = getActivityCode(activity);
            // The 150 ms delay is the window in which a following showLoading can cancel this
            // dismiss by its what code.
            handler.sendMessageDelayed(dismissMsg, 150L);
        }
    }

    public void dismissRightNow(final FragmentActivity activity) {
        if (activity != null && activity.getSupportFragmentManager() != null && handler != null) {
            // Bypasses the handler, so a dismiss already queued for this activity still runs
            // later.
            LogicUtil.dismissLoading("netLoading", activity);
        }
    }

    /**
     * Loading asked for by the H5 page at url. A timeout above 0 (ms) dismisses it again.
     */
    public void showLoading(String url, long timeout, final FragmentActivity activity) {
        LogUtil.d("h5 loading: " + url);
        showLoading(activity);
        if (timeout > 0 && handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Goes through the delayed dismiss, so the dialog closes about timeout plus
                    // 150 ms after it was shown.
                    dismissLoading(activity);
                }
            }, timeout);
        }
    }

    /**
     * Loading while the request to url runs.
     */
    public void showLoading(final FragmentActivity activity, String url) {
        showLoading(activity);
    }

    public void showLoading(final FragmentActivity activity) {
        showLoading(0,activity);
    }

    public void showLoading( int resId,final FragmentActivity activity) {
        if (activity != null && activity.getSupportFragmentManager() != null) {
            // The handler field is public and may have been cleared elsewhere, so it is rebuilt
            // before use.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            boolean hasLoadTag = false;
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            for (int i = 0; fragments != null && i < fragments.size(); i++) {
                if (fragments.get(i) != null && "netLoading".equals(fragments.get(i).getTag())) {
                    hasLoadTag = true;
                    break;
                }
            }

            if (hasLoadTag) {
                // Keeps the existing dialog by cancelling its queued dismiss. Runnables queued
                // through postDelayed carry what 0, so they are removed only when the code is 0.
                handler.removeMessages(getActivityCode(activity));
            } else {
                String msg = null;
                // A resId of 0 skips the lookup; a failed lookup leaves msg null, so the dialog
                // falls back to its default text.
                if (resId > 0){
                    try {
                        msg = activity.getString(resId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (TextUtils.isEmpty(msg)) {
                    LogicUtil.showLoading("netLoading", activity);
                } else {
                    LogicUtil.showLoading(msg, "netLoading", activity);
                }
            }
        }
    }
}
