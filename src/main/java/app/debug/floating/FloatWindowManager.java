/*
 * Keeps one floating debug overlay in static state: the current container, the system
 * WindowManager and one shared LayoutParams object. showContainer checks the overlay permission
 * and sends the user to the system settings screen when it is missing. Otherwise it lazily builds
 * the container through ensureContainer and opens it. The container's view registers itself as a
 * response processor in ProcessorChain when it is created and is unregistered when the container
 * closes. Dock, restore and drag all change the same LayoutParams and push them to the
 * WindowManager, so initLayoutParams must run first, which ensureContainer does before it builds a
 * container.
 */
package app.debug.floating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.netease.test.display.wzp_inspect.ResponseInfoView;

import app.debug.interceptor.ProcessorChain;

public class FloatWindowManager {
    /**
     * Current overlay; null means nothing is shown, which is all isContainerShowing checks.
     */
    public static FloatContainer container;
    public static WindowManager windowManager;
    /**
     * Single LayoutParams shared by every container operation and changed in place by dock,
     * restore and drag, so position changes carry over from one call to the next.
     */
    public static WindowManager.LayoutParams layoutParams;

    public static WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public static WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams layoutParams) {
        FloatWindowManager.layoutParams = layoutParams;
        return layoutParams;
    }

    public static WindowManager getWindowManager() {
        return windowManager;
    }

    public static WindowManager setWindowManager(WindowManager windowManager) {
        FloatWindowManager.windowManager = windowManager;
        return windowManager;
    }

    public static FloatContainer setContainer(FloatContainer container) {
        FloatWindowManager.container = container;
        return container;
    }

    /**
     * When the container is a FloatContainerBase, its close also clears the window manager and
     * layout params, so the next ensureContainer call rebuilds them.
     */
    public static void closeContainer() {
        if (container != null) {
            container.close();
            container = null;
        }
    }

    /**
     * Builds a container only when none exists; otherwise the existing one is returned unchanged
     * and the context argument plays no part.
     */
    public static FloatContainer ensureContainer(final Context context) {
        if (container == null) {
            initLayoutParams(context);
            container = new FloatContainerBase() {
                @Override
                public View createView() {
                    // Registering the view with ProcessorChain lets it receive each response
                    // string that passes through the chain in the test environment, for as long as
                    // it stays registered.
                    ResponseInfoView view = new ResponseInfoView(context, this);
                    ProcessorChain.getInstance().addProcessor(view);
                    return view;
                }

                @Override
                public void updateView(View view) {
                    if (view instanceof  ResponseInfoView) {
                        ProcessorChain.getInstance().removeProcessor((ResponseInfoView) view);
                    }
                }
            };
        }

        return container;
    }

    /**
     * Closes any open container, then drops the window manager and layout params so the next show
     * starts from fresh parameters.
     */
    public static void reset() {
        closeContainer();
        layoutParams = null;
        windowManager = null;
    }

    public static boolean isContainerShowing() {
        return container != null;
    }

    /**
     * Runtime overlay permission exists only from API 23 (M); earlier versions report true without
     * a check.
     */
    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    public static void initLayoutParams(Context target) {
        // Builds fresh params each time: wrap-content size, with the WindowManager taken from the
        // application context rather than the passed one.
        FloatWindowManager.windowManager = (WindowManager) target.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.packageName = target.getPackageName();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the overlay reach the windows behind it;
        // unlike the docked state, FLAG_NOT_FOCUSABLE is absent here, so the floating panel can
        // take key focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        // API 26 (O) and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use TYPE_PHONE.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // RGBA_8888 keeps translucent pixels, and y = -200 shifts the starting position 200 pixels
        // upward.
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.y = -200;
    }

    /**
     * Returns true only when it actually launched the settings screen; a null activity or a
     * permission already granted gives false. The outcome returns through the activity's
     * onActivityResult with requestCode.
     */
    public static boolean requestOverlayPermission(Activity activity, int requestCode) {
        if (activity != null && !hasOverlayPermission(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);

            return true;
        }

        return false;
    }

    /**
     * Returns true when the overlay is already up or has just been opened. It returns false when
     * permission was missing; in that case a toast is shown and the settings screen is requested
     * with code 19812.
     */
    public static boolean showContainer(Activity activity) {
        if (isContainerShowing()) {
            return true;
        }

        if (!hasOverlayPermission(activity)) {
            Toast.makeText(activity, "需打开悬浮窗权限", Toast.LENGTH_SHORT).show();

            requestOverlayPermission(activity, 19812);

            return false;
        } else {
            ensureContainer(activity).open();
            return true;
        }
    }

    /**
     * Base container that owns the overlay view and the docked state; subclasses supply the view
     * and a cleanup hook that close calls.
     */
    public static abstract class FloatContainerBase implements FloatContainer {
        public View view;

        /**
         * moved is true while docked; savedX and savedY hold the floating position that restore
         * returns to, and drag is ignored while moved is set.
         */
        public boolean moved;
        public int savedX;
        public int savedY;

        public abstract View createView();
        public abstract void updateView(View view);

        /**
         * Creates the view lazily on first use and reuses it until close sets it back to null.
         */
        public View getView() {
            if (view == null) {
                view = createView();
            }

            return view;
        }

        @Override
        public void open() {
            // updateViewLayout throws IllegalArgumentException when the view is not attached yet,
            // so the first open lands in the catch and adds the view; later opens just reapply the
            // params.
            try {
                getWindowManager().updateViewLayout(getView(), getLayoutParams());
            } catch (IllegalArgumentException e) {
                Log.e("FloatContainer", e.getMessage());
                getWindowManager().addView(view, getLayoutParams());
            }
        }

        @Override
        public void dock() {
            // Docking saves the floating offsets, pins the panel to the vertical centre of the
            // start edge and adds FLAG_NOT_FOCUSABLE. Calling it again while docked does nothing,
            // so the saved position is not overwritten with zeros; e.g. a panel at (120, -200)
            // saves those values and moves to (0, 0).
            if (!moved) {
                moved = true;
                savedX = getLayoutParams().x;
                savedY = getLayoutParams().y;

                getLayoutParams().x = getLayoutParams().y = 0;

                getLayoutParams().gravity = Gravity.CENTER_VERTICAL | Gravity.START;
                getLayoutParams().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

                getWindowManager().updateViewLayout(getView(), getLayoutParams());
            }

        }

        @Override
        public void restore() {
            if (moved) {
                // Clearing gravity and putting back the saved offsets returns the panel to where
                // it was before dock, e.g. saved (120, -200) gives x 120 and y -200 again. Leaving
                // out FLAG_NOT_FOCUSABLE lets it take focus again.
                getLayoutParams().gravity = Gravity.NO_GRAVITY;

                getLayoutParams().x = savedX;
                getLayoutParams().y = savedY;

                getLayoutParams().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

                getWindowManager().updateViewLayout(getView(), getLayoutParams());

                moved = false;
            }
        }

        @Override
        public void drag(View view, float origin, float curr) {
            // Adds the two deltas to the current offsets, with the int cast truncating toward
            // zero: origin moves x and curr moves y. For example, x 10 with origin 5.7 becomes 15.
            if (!moved) {
                getLayoutParams().x = (int)(getLayoutParams().x + origin);
                getLayoutParams().y = (int)(getLayoutParams().y + curr);

                getWindowManager().updateViewLayout(getView(), getLayoutParams());
            }
        }

        @Override
        public void close() {
            // Lets the subclass release the view before it is removed; in ensureContainer's
            // subclass that means unregistering it from ProcessorChain.
            updateView(view);

            // The removal is skipped when the view was never created or the manager has already
            // been cleared.
            if (view != null && getWindowManager() != null) {
                getWindowManager().removeView(view);
            }

            // Also clears the shared static state, so initLayoutParams must run again before
            // another container can open.
            view = null;
            FloatWindowManager.setContainer(null);
            setWindowManager(null);
            setLayoutParams(null);
        }
    }
}
