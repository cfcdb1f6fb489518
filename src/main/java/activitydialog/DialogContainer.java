package activitydialog;

import android.app.Activity;

/**
 * 活动弹窗的容器
 */
public interface DialogContainer {
    Activity getActivity();

    /**
     * Displayers check this before requesting a popup and again when the response arrives.
     */
    boolean isVisibleNow();
}
