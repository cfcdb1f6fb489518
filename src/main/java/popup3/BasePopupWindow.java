/*
 * Wraps a PopupWindow, which a subclass must create, and dims the host activity's window while it
 * is shown. showAtLocationFull first checks that the anchor view is attached and its activity is
 * not finishing. It then sets focus, outside touch and optional soft-input resizing, shows the
 * popup and animates the activity window alpha from 1.0 to 0.5. DismissListenerProxy, once
 * registered as the popup's dismiss listener, runs the caller's listener and then animates alpha
 * back to 1.0.
 */
package popup3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow {

    /**
     * Every method here dereferences it, so it must be assigned before any is called, as
     * TranslateMenuPopup's constructor does.
     */
    public PopupWindow popupWindow;
    // 窗口外是否可点 默认为true
    public boolean outsideTouchable = true;
    public Context context;
    //关闭时先回调业务设置的监听，再恢复背景透明度
    public DismissListenerProxy dismissListener = new DismissListenerProxy();

    /**
     * An inner class so onDismiss can reach the outer setBackgroundAlpha. It only runs if
     * registered with popupWindow.setOnDismissListener.
     */
    public class DismissListenerProxy implements PopupWindow.OnDismissListener {

        public PopupWindow.OnDismissListener userListener;

        @Override
        public void onDismiss() {
            if (userListener != null) {
                userListener.onDismiss();
            }
            //恢复窗口背景透明度
            setBackgroundAlpha(0.5f, 1.0f);
        }

        public void setUserListener(PopupWindow.OnDismissListener userListener) {
            this.userListener = userListener;
        }
    }

    /**
     * A view with no window token cannot anchor showAtLocation, so it is rejected, as are null
     * views and views of a finishing activity. Contexts that are not an Activity pass.
     */
    public final boolean isViewAttached(View view) {
        // Check whether the view can still host the popup.
        if (view == null) {
            return false;
        }
        if (view.getWindowToken() == null) {
            return false; // View is not attached to any window
        }
        if (view.getContext() instanceof Activity) {
            return !((Activity) view.getContext()).isFinishing();
        }
        return true; // Context is not activity instance, assume it is valid.
    }

    /**
     * 消失
     */
    public void dismissPopup() {
        if (!isShowing2()) {
            return;
        }
        // The content view's context must be a non-finishing Activity. With any other context this
        // method does nothing.
        if (!isContentActivityAlive()) {
            return;
        }
        popupWindow.dismiss();
    }

    public final boolean isContentActivityAlive() {
        Activity activity = null;
        if (popupWindow.getContentView() != null
                && popupWindow.getContentView().getContext() instanceof Activity) {
            activity = (Activity) popupWindow.getContentView().getContext();
        }
        return activity != null && !activity.isFinishing();
    }

    /**
     * 显示的全参数
     */
    public void showAtLocationFull(View parent, int gravity, int x, int y, boolean outsideTouchable, boolean shouldHandleSoftInput) {
        if (!isViewAttached(parent)) {
            return;
        }
        if (shouldHandleSoftInput) {
            popupWindow.setClippingEnabled(true);
            //软键盘弹出时调整内容大小
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Focusable is always set to true here. update() applies the changed flags before showing,
        // and the field copy records the outside-touch choice.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        this.outsideTouchable = outsideTouchable;
        popupWindow.update();
        popupWindow.showAtLocation(parent, gravity, x, y);
        // Dimming starts after the popup is shown and goes from full opacity to half.
        setBackgroundAlpha(1.0f, 0.5f);
    }

    /*
    *设置窗口背景透明度
    * fromAlpha 0~1
    * toAlpha 0~1
    * */
    public void setBackgroundAlpha(float fromAlpha, float toAlpha) {
        // Alpha is applied to the Window of the content view's Activity, so any other context
        // makes this a no-op.
        if (popupWindow.getContentView() == null) {
            return;
        }
        if (!(popupWindow.getContentView().getContext() instanceof Activity)) {
            return;
        }
        Activity activity = ((Activity) popupWindow.getContentView().getContext());
        Window window = activity.getWindow();
        WindowAlphaAnimator animator = new WindowAlphaAnimator(window, fromAlpha, toAlpha);
        animator.start();
    }

    /**
     * 是否显示
     */
    public boolean isShowing2() {
        return popupWindow.isShowing();
    }

    public boolean isShowing() {
        return isShowing2();
    }

    /**
     * 设置监听
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener.setUserListener(listener);
    }

    /**
     * 显示
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Defaults: outside touches allowed and soft input not handled.
        showAtLocationOutside(parent, gravity, x, y, true);
    }

    public void showAtLocationOutside(View parent, int gravity, int x, int y, boolean outsideTouchable) {
        showAtLocationFull(parent, gravity, x, y, outsideTouchable, false);
    }
}
