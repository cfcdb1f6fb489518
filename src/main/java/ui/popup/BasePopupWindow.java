/*
 * Base for popups whose PopupWindow is built by subclasses. It shows the popup only when the
 * anchor is attached to a window and its activity is not finishing, then fades the host activity
 * window from 1 to 0.5. Subclasses register DismissDispatcher on the PopupWindow, which calls the
 * user listener and then fades the window back to 1. The outsideTouchable field keeps the last
 * show option for subclasses to read.
 */
package ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow {
    /**
     * Left null here; a subclass constructor must assign it before any other method is called.
     */
    public PopupWindow popupWindow;

    public DismissDispatcher dismissDispatcher = new DismissDispatcher();
    public boolean outsideTouchable = true;
    public Context context;

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show(View anchor, int gravity, int x, int y) {
        show(anchor, gravity, x, y, true);
    }

    public void show(View anchor, int gravity, int x, int y, boolean outsideTouchable) {
        showWithOptions(anchor, gravity, x, y, outsideTouchable, false);
    }

    public void showWithOptions(View anchor, int gravity, int x, int y, boolean outsideTouchable, boolean isFit) {
        if (!canShow(anchor)) {
            return;
        }
        // Clipping and resize mode are only turned on, never back off, so one fitted show affects
        // later shows of the same popup.
        if (isFit) {
            popupWindow.setClippingEnabled(true);
            //键盘弹出时调整窗口大小
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        //设置弹出窗体可获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        this.outsideTouchable = outsideTouchable;
        popupWindow.update();
        popupWindow.showAtLocation(anchor, gravity, x, y);
        // Dimming starts after the popup is shown, using the content view's Activity window.
        dimBackground(1f, 0.5f);
    }

    public final boolean canShow(View anchor) {
        return anchor != null && !isPause(anchor);
    }

    private boolean isPause(View anchor) {
        // A null window token means the anchor is not attached, so the show is skipped.
        if (anchor.getWindowToken() == null) {
            return true;
        }
        if (anchor.getContext() instanceof Activity) {
            return ((Activity) anchor.getContext()).isFinishing();
        }
        return false;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissDispatcher.setListener(listener);
    }

    public void dismiss() {
        // When the content view's context is not an Activity, isHostAlive is false and this call
        // does nothing.
        if (isShowing() && isHostAlive()) {
            popupWindow.dismiss();
        }
    }

    public final boolean isHostAlive() {
        Activity activity = null;
        // The host is found through the content view, not the anchor.
        if (popupWindow.getContentView() != null && popupWindow.getContentView().getContext() instanceof Activity) {
            activity = (Activity) popupWindow.getContentView().getContext();
        }
        return activity != null && !activity.isFinishing();
    }

    public void dimBackground(float from, float to) {
        View contentView = popupWindow.getContentView();
        // Nothing is dimmed when the content view's context is not an Activity.
        if (contentView != null && contentView.getContext() instanceof Activity) {
            Activity activity = (Activity) contentView.getContext();
            BackgroundAlphaAnimator backgroundAnimator = new BackgroundAlphaAnimator(activity.getWindow(), from, to);
            backgroundAnimator.start();
        }
    }

    /**
     * 监听弹窗隐藏的dispatcher
     */
    public class DismissDispatcher implements PopupWindow.OnDismissListener {
        public PopupWindow.OnDismissListener onDismissListener;

        public void setListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
        }

        @Override
        public void onDismiss() {
            if (this.onDismissListener != null) {
                onDismissListener.onDismiss();
            }
            // Runs after the user listener, reversing the 1 to 0.5 fade from showWithOptions.
            dimBackground(0.5f, 1.0f);
        }
    }
}
