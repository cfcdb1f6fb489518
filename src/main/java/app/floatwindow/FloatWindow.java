/*
 * Manages one floating overlay window through static state shared by every caller: the window
 * manager, its layout params and the current container. showFloat checks the overlay permission.
 * When the permission is missing, it sends the user to the system grant screen. Otherwise it
 * lazily builds the container, which also initialises the window manager and the params. The
 * container's view registers with the shared filter chain when it is created and unregisters when
 * the container closes. Closing the container clears all three static fields, so the next
 * obtainContainer starts from fresh params.
 */
package app.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import app.filter3.FilterChain;

import com.netease.test.display.wzp_inspect.ResponseInfoView;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

public class FloatWindow {

    /**
     * The container reads and changes these shared params on every move, minimize and restore; the
     * field is null until initLayoutParams runs and becomes null again after close or reset.
     */
    public static WindowManager.LayoutParams layoutParams;
    public static WindowManager windowManager;
    public static FloatLayer container;

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean showFloat(Activity activity) {
        // An existing container is treated as already showing and is not reopened.
        if (hasContainer()) {
            return true;
        }
        if (!FloatWindow.hasOverlayPermission(activity)) {
            //需要打开悬浮窗权限
            Toast.makeText(activity, "需打开悬浮窗权限", Toast.LENGTH_SHORT).show();
            // The activity receives the result under this request code; returning false tells the
            // caller that nothing is shown yet.
            FloatWindow.requestOverlayPermission(activity, 19812);
            return false;
        }
        obtainContainer(activity).open();
        return true;
    }

    public static boolean requestOverlayPermission(Activity activity, int requestCode) {
        // Opens the overlay settings screen for this package only when the permission is missing,
        // and returns whether it did.
        if (activity != null && !hasOverlayPermission(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    public static void initLayoutParams(Context context) {
        // The application context is used so the window manager is not tied to the calling
        // activity.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = context.getPackageName();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;  //用于设置悬浮窗宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //用于设置悬浮窗高度
        // These flags leave out FLAG_NOT_FOCUSABLE, so the overlay can take focus; minimize adds
        // that flag and restore removes it again.
        layoutParams.flags = FLAG_LAYOUT_INSET_DECOR | FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_TOUCH_MODAL;
        // From Android O on, windows drawn over other apps must use the application-overlay type;
        // older versions use the phone type.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } //type参数表示这是插入系统的浮层
        layoutParams.format = PixelFormat.RGBA_8888; //背景支持透明的参数：RGBA_8888
        // Gravity is left at its default of zero here, and restore later writes the same value
        // back as NO_GRAVITY.
        layoutParams.y = -200; // 调整位置
    }

    public static WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public static WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams layoutParams) {
        FloatWindow.layoutParams = layoutParams;
        return layoutParams;
    }

    public static WindowManager getWindowManager() {
        return windowManager;
    }

    public static WindowManager setWindowManager(WindowManager windowManager) {
        FloatWindow.windowManager = windowManager;
        return windowManager;
    }

    public static boolean hasContainer() {
        return container != null;
    }

    public static FloatLayer setContainer(FloatLayer container) {
        FloatWindow.container = container;
        return container;
    }

    /**
     * Builds the container once and reuses it until it is closed. The params and window manager
     * are initialised again on each new build, because close() cleared them.
     */
    public static FloatLayer obtainContainer(Context context) {
        if (container == null) {
            initLayoutParams(context);
            container = new FloatContainer() {
                @Override
                public View createView() {
                    // Each created view is registered with the shared filter chain, and detachView
                    // undoes this.
                    ResponseInfoView view = new ResponseInfoView(context, this);
                    FilterChain.getShared().addFilter(view);
                    return view;
                }

                @Override
                public void detachView(View view) {
                    // Only a view of the type added in createView is removed, so the null view of
                    // a container that was never opened is ignored.
                    if (view instanceof ResponseInfoView) {
                        FilterChain.getShared().removeFilter((ResponseInfoView) view);
                    }
                }
            };
        }
        return container;
    }

    public static void closeContainer() {
        if (container != null) {
            // close() already clears the static container through setContainer; the assignment
            // after it keeps the field null whichever FloatLayer implementation is stored.
            container.close();
            container = null;
        }
    }

    /**
     * Also clears the params and the manager, for the case where no container existed to clear
     * them.
     */
    public static void reset() {
        closeContainer();
        layoutParams = null;
        windowManager = null;
    }

    /**
     * Base container that creates its view lazily and switches it between a free position and a
     * minimized state pinned to the start edge; subclasses supply the view and its clean-up.
     */
    public abstract static class FloatContainer implements FloatLayer {

        public boolean isMinimize;
        public View view;
        /**
         * Hold the position saved by minimize so that restore can put the window back.
         */
        public int x, y;

        public abstract View createView();

        public abstract void detachView(View view);

        @Override
        public void open() {
            try {
                // getView() is evaluated before updateViewLayout, so view is set even when the
                // call throws. The window manager throws IllegalArgumentException for a view it
                // has not added, and the catch then adds it. On a container that is already
                // showing, open() only reapplies the params.
                getWindowManager().updateViewLayout(getView(), getLayoutParams());
            } catch (IllegalArgumentException e) {
                Log.e("FloatContainer", e.getMessage());
                getWindowManager().addView(view, getLayoutParams());
            }
        }

        @Override
        public void close() {
            // The view is detached from the filter chain before it leaves the window. Afterwards
            // the container, manager and params are all cleared, so obtainContainer has to rebuild
            // the shared state before another window is shown.
            detachView(view);
            if (view != null && getWindowManager() != null) {
                getWindowManager().removeView(view);
            }
            view = null;
            setContainer(null);
            setWindowManager(null);
            setLayoutParams(null);
        }

        public View getView() {
            if (view == null) {
                view = createView();
            }
            return view;
        }

        @Override
        public void move(View animatedView, float offsetX, float offsetY) {
            if (isMinimize) {
                return;
            }
            // Moves are ignored while minimized. The compound assignment casts the float sum back
            // to int, so x = 10 with offsetX = 2.7 gives 12 and the fraction is dropped.
            getLayoutParams().x += offsetX;
            getLayoutParams().y += offsetY;
            getWindowManager().updateViewLayout(getView(), getLayoutParams());
        }

        @Override
        public void minimize() {
            if (isMinimize) {
                return;
            }
            isMinimize = true;
            // Saves the free position, then pins the window to the vertical centre of the start
            // edge and makes it not focusable.
            x = getLayoutParams().x;
            y = getLayoutParams().y;
            getLayoutParams().x = getLayoutParams().y = 0;
            getLayoutParams().gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            getLayoutParams().flags = FLAG_LAYOUT_INSET_DECOR | FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE;
            getWindowManager().updateViewLayout(getView(), getLayoutParams());
        }

        @Override
        public void restore() {
            if (isMinimize) {
                // Restores the default gravity, the saved position and the original flags;
                // isMinimize is cleared only after the layout update.
                getLayoutParams().gravity = Gravity.NO_GRAVITY;
                getLayoutParams().x = x;
                getLayoutParams().y = y;
                getLayoutParams().flags = FLAG_LAYOUT_INSET_DECOR | FLAG_LAYOUT_IN_SCREEN | FLAG_NOT_TOUCH_MODAL;
                getWindowManager().updateViewLayout(getView(), getLayoutParams());
                isMinimize = false;
            }
        }
    }

}
