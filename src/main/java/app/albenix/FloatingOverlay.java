/*
 * Shows one view in a system overlay window drawn above other apps. The fluent setters only record
 * size, position and content and raise needsUpdate; show checks the draw-over-apps permission,
 * then ensureWindow builds a fresh WindowView whose layout params copy the current settings, and
 * attach adds it to the WindowManager or updates it there. Without the permission, show opens a
 * dialog that can send the user to the system settings screen. removeWindow and destroy take the
 * window down and drop the references.
 */
package app.albenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class FloatingOverlay {
    /**
     * Request code for the settings screen launched from the dialog; the activity that started it
     * gets this code back in its onActivityResult.
     */
    private static final int REQUEST_FLOATING_WINDOW_PERMISSION = 1231;

    public Context context;

    public WindowView windowView = null;
    public View contentView;

    public int width = WindowManager.LayoutParams.WRAP_CONTENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.NO_GRAVITY;
    public int posX = 0;
    public int posY = 0;
    public boolean draggable;

    /**
     * Raised by setPosition and by setContentView with a different view, and cleared when a
     * WindowView is constructed, so the next ensureWindow rebuilds the window.
     */
    public boolean needsUpdate = false;
    public boolean permissionPending = false;


    /**
     * Opens the system screen that grants the draw-over-apps permission for this package. Returns
     * true only when that screen was launched, and false when activity is null or the permission
     * is already held.
     */
    public static boolean requestOverlayPermission(Activity activity, int request) {
        if (activity != null && !canDrawOverlays(activity)) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, request);
            return true;
        }
        return false;
    }

    public FloatingOverlay(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Frame that hosts the content view as the overlay window and holds its WindowManager and
     * layout params. As an inner class it reads the outer overlay's fields and resets its
     * needsUpdate flag.
     */
    public class WindowView extends FrameLayout {
        public WindowManager windowManager = null;
        public WindowManager.LayoutParams layoutParams = null;
        public boolean attached;

        public WindowView(@NonNull Context context) {
            super(context);
            initLayoutParams(context);
            // initLayoutParams has just copied the pending size and position, so the outer flag is
            // cleared to mark them applied.
            needsUpdate = false;
            attached = false;
        }

        /**
         * Removing the old children first keeps a single child, which fills the frame.
         */
        public void setContent(View contentView) {
            removeAllViews();
            addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * updateViewLayout throws IllegalArgumentException while this view is not yet in the
         * WindowManager, so the first attach falls back to addView and later calls only apply new
         * params.
         */
        public void attach() {
            try {
                windowManager.updateViewLayout(this, layoutParams);
            } catch (IllegalArgumentException e) {
                windowManager.addView(this, layoutParams);
            }
            attached = true;
        }

        /**
         * Removal runs only when the outer overlay reports its window shown, which checks the
         * outer windowView's flag; attached is cleared either way.
         */
        public void detach() {
            if (windowManager != null && isWindowShown()) {
                windowManager.removeView(this);
                removeAllViews();
            }
            attached = false;
        }

        /**
         * Runs from the constructor, so values set on the overlay later reach the window only when
         * a new WindowView is built.
         */
        public final void initLayoutParams(Context context) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = width;
            layoutParams.height = height;
            // Not focusable, so key input stays with the app underneath; not touch modal, so
            // touches outside the overlay pass to the windows behind it; positioned in screen
            // coordinates.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows;
            // earlier releases use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // A 32-bit format with alpha lets translucent pixels of the content show what lies
            // beneath.
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = gravity;
            layoutParams.x = posX;
            layoutParams.y = posY;
        }

        public boolean isAttached() {
            return attached;
        }
    }

    public FloatingOverlay setDraggable(boolean draggable){
        this.draggable = draggable;
        return this;
    }


    public final WindowView createWindowView(Context appContext) {
        return new WindowView(appContext);

    }


    public boolean isWindowShown() {
        return windowView != null && windowView.isAttached();
    }

    /**
     * windowView is nulled after detaching, so a second call does nothing.
     */
    public void removeWindow() {
        if (windowView != null) {
            windowView.detach();
            windowView = null;
        }
    }

    /**
     * Also drops contentView, so a later show needs setContentView first. Passing the same view
     * then counts as a change and forces a rebuild.
     */
    public void destroy() {
        removeWindow();
        contentView = null;
    }


    public FloatingOverlay setPosition(int x, int y) {
        // TOP|START makes x and y offsets from the top-start corner and replaces any gravity set
        // earlier.
        this.gravity = Gravity.TOP | Gravity.START;
        this.posX = x;
        this.posY = y;
        this.needsUpdate = true;
        return this;
    }

    public FloatingOverlay setContentView(View contentView) {
        // Compares references, so passing the current view again does not force a rebuild.
        if (this.contentView != contentView) {
            this.contentView = contentView;
            this.needsUpdate = true;
        }
        return this;
    }


    /**
     * Returns true whenever the permission is held. A window that is already shown is kept as it
     * is, even with needsUpdate set, so new content or position applies only after removal.
     * Without the permission it shows the dialog, uses the activity only for that, and returns
     * false without showing the window.
     */
    public boolean show(Activity activity) {
        if (canDrawOverlays(context)) {
            if (isWindowShown()) {
                return true;
            } else {
                ensureWindow();
                if (windowView != null) {
                    windowView.attach();
                }
                return true;
            }
        } else {
            showPermissionDialog(activity);
        }
        return false;
    }

    /**
     * The positive button starts the permission request through requestOverlayPermission, and the
     * negative button only dismisses the dialog.
     */
    public final void showPermissionDialog(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("您需要打开悬浮窗权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FloatingOverlay.requestOverlayPermission(activity, REQUEST_FLOATING_WINDOW_PERMISSION);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }




    /**
     * Rebuilds when there is no window yet or settings changed. Detaching first removes the old
     * window, and when it was shown, frees the content view from the old frame so it can be given
     * to the new one. contentView must be set by then, because the new frame adds it as a child.
     */
    public final void ensureWindow() {
        if (windowView == null || needsUpdate) {
            if (windowView != null) {
                windowView.detach();
            }
            windowView = createWindowView(context);
            windowView.setContent(contentView);
        }
    }

    /**
     * Determine whether the calling app has permission to draw on top of other apps
     *
     * @param context To check permissions set by Settings
     * @return Result of checking permissions
     */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }


}
