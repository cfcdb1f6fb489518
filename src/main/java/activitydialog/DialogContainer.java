/*
 * Lets a screen host an activity popup and report whether it is visible now.
 */
package activitydialog;

import android.app.Activity;

import popup.ActivityHolder;

/**
 * 活动弹窗的容器
 */
public interface DialogContainer extends ActivityHolder {
    Activity getActivity();

    boolean isVisibleNow();
}
