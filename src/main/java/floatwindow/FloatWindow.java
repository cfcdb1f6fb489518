/*
 * Shows a draggable overlay window that holds one content view through WindowManager. The outer
 * object keeps the settings (size, gravity, offset, snap flag, anchor view) and rebuilds the inner
 * FloatView whenever needsLayout is set. FloatView copies those settings into its LayoutParams
 * when built, and on show it adds itself or updates its layout. Drags shift the window by the
 * pointer delta, and a release can animate x toward an edge. Showing needs overlay permission,
 * which is requested from the current activity when missing.
 */
package floatwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.netease.yanxuan.application.AppContext;
import app.util3.ScreenUtil;

public class FloatWindow {

    public FloatView floatView = null;
    public Context context;
    public View anchorView;
    /**
     * Read only when a FloatView is constructed; changing them later needs a rebuild.
     */
    public int width = WindowManager.LayoutParams.WRAP_CONTENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    public int gravity = 0;
    /**
     * Set by setPosition and setAnchor so that ensureView discards and rebuilds the view; the
     * FloatView constructor clears it.
     */
    public boolean needsLayout;
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Shared with FloatView: it is set on each move and cleared on release.
     */
    public boolean dragging = false;
    public boolean snapToEdge = false;

    public FloatWindow setSnapToEdge(boolean snapToEdge) {
        this.snapToEdge = snapToEdge;
        return this;
    }

    public FloatWindow(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Top-start gravity makes x and y count from the top-left corner. This takes effect at the
     * next ensureView, and show returns early while showing, so a visible window keeps its old
     * position.
     */
    public FloatWindow setPosition(int x, int y) {
        gravity = Gravity.TOP | Gravity.START;
        offsetX = x;
        offsetY = y;
        needsLayout = true;
        return this;
    }

    public FloatWindow setAnchor(View view) {
        // A different view, null included, causes an immediate rebuild; removeView hides the
        // current window, so it stays hidden until show is called again.
        if (anchorView != view) {
            anchorView = view;
            needsLayout = true;
            ensureView();
        }
        return this;
    }

    /**
     * 显示悬浮窗口
     *
     * @return true 成功 false 失败
     */
    public boolean show() {
        // Returns false without showing; the request code 1231 comes back to the current
        // activity's result callback.
        if (!canDrawOverlays(context)) {
            requestOverlayPermission(AppContext.getCurrentActivity(), 1231);
            return false;
        }
        if (isShowing())
            return true;
        ensureView();
        if (floatView != null) {
            floatView.show();
        }
        return true;
    }
    public static boolean canDrawOverlays(Context context) {
        // Below Marshmallow there is no runtime overlay check, so the permission is taken as held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    public final void ensureView() {
        if (floatView == null || needsLayout) {
            removeView();
            floatView = createFloatView(context);
            // removeView emptied the old FloatView first, which detaches the anchor so it can take
            // a new parent.
            floatView.setContentView(anchorView);
        }
    }

    public void removeView() {
        if (floatView != null) {
            floatView.hide();
            floatView.removeAllViews();
            floatView = null;
        }
    }

    public final FloatView createFloatView(Context context) {
        return new FloatView(context);
    }

    public class FloatView extends FrameLayout {
        /**
         * downRaw is the last pointer position handled, advanced on each move; pressRaw stays at
         * the press; lastRaw is the latest move.
         */
        public float downRawX, downRawY;
        public float pressRawX, pressRawY;
        public float lastRawX, lastRawY;
        public boolean dragLocked;
        public WindowManager windowManager = null;
        public WindowManager.LayoutParams layoutParams = null;
        public boolean showing;

        public FloatView(@NonNull Context context) {
            super(context);
            initLayoutParams(context);
            // Clears the outer flag, so ensureView reuses this view until a setter asks for a
            // rebuild.
            needsLayout = false;
            showing = false;
        }

        public final void snapToEdge() {
            if (!snapToEdge) {
                return;
            }
            // With a 1080 px screen, x at 700 is past 540 and animates back to offsetX; x at 300
            // animates to 3 dp in pixels.
            ValueAnimator valueAnimator;
            //  如果位于屏幕右侧则回到初始横坐标，否则吸附到3dp之后的位置
            if (layoutParams.x > ScreenUtil.getScreenWidth() / 2) {
                valueAnimator = ValueAnimator.ofInt(layoutParams.x, offsetX);
            } else {
                valueAnimator = ValueAnimator.ofInt(layoutParams.x, ScreenUtil.dpToPx(3.0F));
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        if (animation.getAnimatedValue() instanceof Integer) {
                            // Update errors, such as those after the view has been removed, are
                            // swallowed.
                            layoutParams.x = (Integer) animation.getAnimatedValue();
                            windowManager.updateViewLayout(FloatView.this, layoutParams);
                        }
                    } catch (Exception e) {
                        //  ignore it
                    }
                }
            });
            valueAnimator.start();
        }

        public void show() {
            try {
                // An unattached view makes updateViewLayout throw IllegalArgumentException, so the
                // view is added instead; show therefore works on both new and attached views.
                windowManager.updateViewLayout(this, layoutParams);
            } catch (IllegalArgumentException e) {
                Log.e("FloatHelper", e.getMessage());
                windowManager.addView(this, layoutParams);
            }
            showing = true;
        }

        /**
         * 隐藏浮窗
         */
        public void hide() {
            // The showing guard keeps removeView away from a view that was never added.
            if (windowManager != null && showing) {
                windowManager.removeView(this);
            }
            showing = false;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    pressRawX = downRawX;
                    pressRawY = downRawY;
                    break;
                case MotionEvent.ACTION_UP:
                    snapToEdge();
                    boolean shouldHandle = false;
                    // Snapping runs on every release, taps included. The release is consumed only
                    // after a drag that moved more than 2 px from the press on either axis, so a
                    // tap still reaches the content's click handlers.
                    if (dragging && (Math.abs(pressRawX - lastRawX) > 2 || Math.abs(pressRawY - lastRawY) > 2)) {
                        shouldHandle = true;
                    }
                    dragging = false;
                    return shouldHandle || super.dispatchTouchEvent(event);
                case MotionEvent.ACTION_MOVE:
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    // Moves by the delta since the previous event: going from 100 to 112 shifts
                    // the window 12 px right, then the baseline advances.
                    moveBy(this, lastRawX - downRawX, lastRawY - downRawY);
                    downRawX = lastRawX;
                    downRawY = lastRawY;
                    dragging = true;
                    break;
            }
            return super.dispatchTouchEvent(event);
        }

        public void moveBy(View view, float byX, float byY) {
            if (!dragLocked) {
                // Compound assignment casts back to int, so the fraction of each step is dropped.
                layoutParams.x += byX;
                layoutParams.y += byY;
                windowManager.updateViewLayout(FloatView.this, layoutParams);
            }
        }

        public final void initLayoutParams(Context context) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = width;
            layoutParams.height = height;
            // NOT_FOCUSABLE leaves key input with the app below; NOT_TOUCH_MODAL passes touches
            // outside the window through.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // TYPE_APPLICATION_OVERLAY is required for overlays from O; TYPE_PHONE is used before
            // that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = gravity;
            layoutParams.x = offsetX;
            layoutParams.y = offsetY;
        }

        public void setContentView(View anchorView) {
            removeAllViews();
            addView(anchorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public boolean isShowing() {
            return showing;
        }
    }

    public boolean isShowing() {
        return floatView != null && floatView.isShowing();
    }

    /**
     * Also forgets the anchor, so setAnchor is needed before content can be shown again.
     */
    public void dismiss() {
        removeView();
        anchorView = null;
    }
    /**
     * True only when the settings screen was launched; a null activity or an already held
     * permission gives false. The package URI opens this app's entry.
     */
    public static boolean requestOverlayPermission(Activity activity, int reqCode) {
        if (activity != null && !canDrawOverlays(activity)) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), reqCode);
            return true;
        }
        return false;
    }
}
