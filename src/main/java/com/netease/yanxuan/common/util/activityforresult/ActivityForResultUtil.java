/*
 * Starts an activity for a result from inside a helper DialogFragment attached to the caller's
 * FragmentActivity, then passes the result to an ActivityResultListener. A static list shared by
 * all calls records which activities have a helper pending, and a static counter gives each call
 * its own request code. The fragment launches the intent in onCreate and, once the matching result
 * arrives, calls back and dismisses itself.
 */
package com.netease.yanxuan.common.util.activityforresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ui.callback.ActivityResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过一个不可见的DialogFragment发起startActivityForResult，并把结果回调给调用方
 */
public class ActivityForResultUtil {

    /**
     * Shared by every call and every helper fragment; the fragments reach it through
     * getActivities.
     */
    public static List<FragmentActivity> activities = new ArrayList<>();
    public static int nextRequestCode = 10000; // 每次发起请求后递增的RequestCode

    /**
     * Only one request may be pending per activity. The activity is added when the request is
     * made and removed after a result with the matching code arrives or the fragment is destroyed,
     * so a second call while the first is pending does nothing.
     */
    synchronized public static void startForResult(FragmentActivity activity, Intent intent, ActivityResultListener callback) {
        if (activities.contains(activity)) {
            return;
        }
        activities.add(activity);
        try {
            // Post-increment: the first call uses 10000 and the next 10001, so a result is matched
            // only to the fragment that asked for it.
            HelpDialogFragment fragment = new HelpDialogFragment(intent, callback, nextRequestCode++);
            FragmentManager fm = activity.getSupportFragmentManager();
            fragment.show(fm, "");
        } catch (Exception e) {
            // Undo the add when showing fails, otherwise every later call from this activity would
            // return early.
            activities.remove(activity);
            // 弹出失败时忽略
        }
    }

    public static class HelpDialogFragment extends DialogFragment {
        public final ActivityResultListener callback;
        public Intent mIntent;
        public int requestCode;

        /**
         * Used when the framework recreates the fragment; it then has no intent or callback, so
         * onCreate dismisses it and any result is ignored.
         */
        public HelpDialogFragment() {
            this(null, null, 0);
        }

        public HelpDialogFragment(Intent intent, ActivityResultListener callback, int requestCode) {
            mIntent = intent;
            this.callback = callback;
            this.requestCode = requestCode;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A result whose code differs from this fragment's own is passed over without calling
            // back.
            if (callback != null && this.requestCode == requestCode) {
                callback.onActivityResult(requestCode, resultCode, data);
                getActivities().remove(getActivity());
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Guarded so that a fragment recreated for the same activity does not add a second
            // entry.
            if (!getActivities().contains(getActivity())) {
                getActivities().add(getActivity());
            }
            if (mIntent != null) {
                startActivityForResult(mIntent, requestCode);
            } else {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onDestroy() {
            getActivities().remove(getActivity());
            super.onDestroy();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Zero dim leaves the screen unchanged behind the helper dialog, and
            // setCancelable(false) stops back or outside touches from dismissing it.
            if (getDialog().getWindow() != null) {
                setCancelable(false);
                getDialog().getWindow().setDimAmount(0.0f); // 无背景
            }
        }
    }

    public static List getActivities() {
        return activities;
    }
}
