/*
 * Shows one content view in a system overlay window that the user can drag and that can slide back
 * toward a side when released. The helper keeps size, gravity, offset and a needsUpdate flag.
 * attachFloat turns these into a FloatView, which copies them into its window params only when it
 * is built, so any later change needs a rebuilt layer. show checks the overlay permission, builds
 * the layer if needed and adds it to the window manager; detachFloat and release take it down.
 * FloatView handles the touch moves, the drag-versus-tap decision and the edge animation.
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

import app.util.ScreenUtils2;

import com.netease.yanxuan.application.AppContext;

/**
 * 浮动窗口管理助手类
 */
public class FloatWindowHelper {
    public Context context;
    public FloatView floatLayer = null;
    public View contentView;

    /**
     * 浮动窗口的宽高
     */
    public int width = WindowManager.LayoutParams.WRAP_CONTENT;
    public int height = WindowManager.LayoutParams.WRAP_CONTENT;
    /**
     * 浮动窗口受重力吸附的显示位置
     */
    public int gravity = Gravity.NO_GRAVITY;
    /**
     * 浮动窗口在X轴的偏移量
     */
    public int xOffset = 0;
    /**
     * 浮动窗口在Y轴的偏移量
     */
    public int yOffset = 0;
    /**
     * 浮动窗口是否被拖动
     */
    public boolean dragging = false;
    /**
     * 标识浮动层是否需要重新创建
     */
    public boolean needsUpdate = false;
    /**
     * 浮动窗口是否自动吸附边缘
     */
    public boolean edgeSnap;

    public FloatWindowHelper(@NonNull Context context) {
        this.context = context;
    }

    /**
     * 获取浮动窗口权限，并引导到设置这个权限的地方
     * @param activity 当前activity，在startActivityForResult回调中可判断是否已经获取了权限
     * @param requestCode 指定的请求码
     * @return 是否需要申请权限
     */
    public static boolean requestOverlayPermission(Activity activity, int requestCode) {
        // Returns true only when it opened the system overlay settings screen; the result arrives
        // in onActivityResult under requestCode. A null activity or an already granted permission
        // returns false.
        if (activity != null && !canDrawOverlays(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        return false;
    }

    /**
     * 绑定当前的内容View到浮动层window中
     */
    public final void attachFloat() {
        // When rebuilding, the old layer is taken off the screen and a new one is made, but the
        // new one is not added to the window here. A float that was showing stays hidden until
        // show runs again.
        if (floatLayer == null || needsUpdate) {
            if (floatLayer != null) {
                floatLayer.removeFromWindow();
            }
            floatLayer = createFloatLayer(context);
            floatLayer.setContent(contentView);
        }
    }

    /**
     * 分离浮动层window当前的内容绑定
     */
    public void detachFloat() {
        if (floatLayer != null) {
            floatLayer.removeFromWindow();
            floatLayer = null;
        }
    }

    public void release() {
        detachFloat();
        contentView = null;
    }

    /**
     * 设置浮动窗口相对左上角的停放位置
     * @param xOffset 落点与边缘的X轴偏移量
     * @param yOffset 落点与边缘的Y轴偏移量
     * @return 对象自身
     */
    public FloatWindowHelper setGravityOffset(int xOffset, int yOffset) {
        // Pins the layout to the top-left so both offsets count from there. This only marks the
        // layer for rebuild; the position applies the next time attachFloat runs, which show skips
        // while the float is showing.
        this.gravity = Gravity.TOP | Gravity.START;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.needsUpdate = true;
        return this;
    }

    /**
     * 设置浮窗的自定义布局
     * @param view 自定义浮窗布局
     * @return 对象自身
     */
    public FloatWindowHelper setContentView(View view) {
        // Setting the same view again does nothing, while a new view rebuilds the layer at once.
        if (contentView != view) {
            contentView = view;
            needsUpdate = true;
            attachFloat();
        }
        return this;
    }

    /**
     * @param edgeSnap 是否自动吸边
     * @return 对象自身
     */
    public FloatWindowHelper setEdgeSnap(boolean edgeSnap) {
        this.edgeSnap = edgeSnap;
        return this;
    }

    /**
     * 显示浮窗
     * @return 是否成功
     */
    public boolean show() {
        // Without permission it opens the settings screen from the top activity and reports
        // failure; show must be called again once permission is granted.
        if (!canDrawOverlays(context)) {
            requestOverlayPermission(AppContext.getTopActivity(), 1231);
            return false;
        }
        if (isFloatShowing()) {
            return true;
        }
        attachFloat();
        if (floatLayer != null) {
            floatLayer.addToWindow();
        }
        return true;

    }

    public boolean isFloatShowing() {
        return floatLayer != null && floatLayer.isShowing();
    }

    /**
     * Owns the window params for one overlay. Building it reads the helper's current width,
     * height, gravity and offsets and clears needsUpdate.
     */
    public class FloatView extends FrameLayout {
        public WindowManager windowManager = null;
        public WindowManager.LayoutParams layoutParams = null;
        public boolean shown;

        public boolean locked;
        /**
         * Raw screen coordinates: down* is where the touch started, last* the previous move and
         * current* the latest move.
         */
        public float lastX;
        public float lastY;
        public float downX;
        public float downY;
        public float currentX;
        public float currentY;

        public FloatView(@NonNull Context context) {
            super(context);
            initLayoutParams(context);
            needsUpdate = false;
            shown = false;
        }

        public final void initLayoutParams(Context context) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = width;
            layoutParams.height = height;

            // 支持触摸
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

            // Android O and later require TYPE_APPLICATION_OVERLAY for overlay windows; older
            // versions use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // 背景透明
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = gravity;
            layoutParams.x = xOffset;
            layoutParams.y = yOffset;
        }

        public void setContent(View view) {
            removeAllViews();
            // A view that still has a parent is detached first, since addView throws for a view
            // that already has one.
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public void moveBy(View v, float dx, float dy) {
            if (locked) {
                return;
            }
            // The float delta is added with an implicit int cast that drops the fraction: x = 10
            // and dx = 2.7 give 12.
            layoutParams.x += dx;
            layoutParams.y += dy;
            windowManager.updateViewLayout(this, layoutParams);
        }

        /**
         * 更新浮动窗口，未添加时添加到window
         */
        public void addToWindow() {
            try {
                // updateViewLayout throws IllegalArgumentException for a view not yet attached, so
                // the first call falls through to addView; later calls just reapply the params.
                windowManager.updateViewLayout(this, layoutParams);
            } catch (IllegalArgumentException e) {
                Log.e("FloatHelper", e.getMessage());
                windowManager.addView(this, layoutParams);
            }
            shown = true;
        }

        /**
         * 移除浮动窗口
         */
        public void removeFromWindow() {
            // Only removes a view this object added, since removeView throws for a view the window
            // manager doesn't hold.
            if (windowManager != null && shown) {
                windowManager.removeView(this);
            }
            shown = false;
        }

        public boolean isShowing() {
            return shown;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getRawX();
                    downY = lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = event.getRawX();
                    currentY = event.getRawY();
                    // Each move shifts the window by the distance since the last event; lastX 100
                    // and currentX 130 move it 30 pixels right.
                    moveBy(this, currentX - lastX, currentY - lastY);
                    lastX = currentX;
                    lastY = currentY;
                    dragging = true;
                    break;
                case MotionEvent.ACTION_UP: {
                    snapToEdge();
                    // A release counts as a drag only if the finger moved more than 2 pixels from
                    // the down point on either axis. In that case the event is consumed, so the
                    // content doesn't treat the release as a tap. A tap without moves leaves
                    // dragging false, so current values left from an earlier gesture don't matter.
                    boolean isDraggingEvent = dragging && (Math.abs(downX - currentX) > 2 || Math.abs(downY - currentY) > 2);
                    dragging = false;
                    return isDraggingEvent || super.dispatchTouchEvent(event);
                }
                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
        }

        public final void snapToEdge() {
            if (!edgeSnap) {
                return;
            }
            ValueAnimator valueAnimator;
            // 展示在右侧
            if (layoutParams.x > ScreenUtils2.getScreenWidth() / 2) {
                valueAnimator = ValueAnimator.ofInt(layoutParams.x, xOffset);
            } else {
                // 展示在左侧
                valueAnimator = ValueAnimator.ofInt(layoutParams.x, ScreenUtils2.dp2px(3f));
            }
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Errors from updating the window are swallowed, so a layer removed while the
                    // animation runs does not throw.
                    try {
                        if (animation.getAnimatedValue() instanceof Integer) {
                            layoutParams.x = (int) animation.getAnimatedValue();
                            windowManager.updateViewLayout(FloatView.this, layoutParams);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            valueAnimator.start();
        }
    }

    public final FloatView createFloatLayer(Context context) {
        return new FloatView(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
