/*
 * Attaches a caller-supplied view to a parent layout as a floating button that can be dragged by
 * touch, kept inside configurable limits and, on release, animated to the nearer horizontal screen
 * edge. FloatViewBuilder fills a FloatConfig, and build() passes it to the constructor, which adds
 * the view to the parent and places it near the bottom-right corner using the display size.
 * onTouch then shares state across one gesture. ACTION_DOWN stores the touch point and its offset
 * from the view's margins, ACTION_MOVE rewrites the margins from that offset, and ACTION_UP either
 * reports a click or starts the edge animation. Listeners held in the config hear about clicks,
 * movement and the side the view ends on.
 */
package com.netease.yanxuan.module.goods.view.crm;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.netease.yanxuan.R;

import util.ScreenUtils2;
import app.util.ResourceUtil;

public class DraggableFloatView implements View.OnTouchListener {

    public View floatView;
    public Context context;
    public FloatConfig config;
    public DisplayMetrics screenMetrics;

    /**
     * True when the view last settled on the left half. It is set from the config in initLayout
     * and rewritten on every frame of the snap animation.
     */
    public boolean onLeftSide;
    /**
     * Latest left and top margins in pixels. They are mirrored from the layout params after
     * placement and after each move event; the left margin is also updated on each animation
     * frame.
     */
    public int currentLeftMargin;
    public int currentTopMargin;

    /**
     * Action bar height plus status bar height, used as the default smallest top margin so a
     * dragged view stays below both bars.
     */
    public static final int topBarOffset = ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height) + ScreenUtils2.getStatusBarHeight();
    /**
     * Gap kept to the screen edge when the view snaps, and the default for both the left and the
     * right drag limit.
     */
    public static final int edgeMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
    /**
     * Default width and height are not used for the view's size; FloatConfig uses them as the
     * default bottom margin and the default bottom drag limit.
     */
    public static final int defaultWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);
    public static final int defaultHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);
    /**
     * Starting width and height of every new FloatConfig.
     */
    public static final int minWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);
    public static final int minHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);
    /**
     * Not the screen size: initLayout stores the screen width and height minus the view's width
     * and height. These are the largest left and top margins that keep the whole view on screen.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Raw pointer position at ACTION_DOWN, compared with later positions to tell a tap from a
     * drag.
     */
    public int downRawX;
    public int downRawY;
    /**
     * Distance from the view's left and top margins to the finger at ACTION_DOWN, so the same
     * point of the view stays under the finger while it moves.
     */
    public int touchOffsetX;
    public int touchOffsetY;

    public static int getDefaultHeight() {
        return defaultHeight;
    }

    public static int getMinTopMargin() {
        return topBarOffset;
    }

    public static int getDefaultWidth() {
        return defaultWidth;
    }

    public static int getMinWidth() {
        return minWidth;
    }

    public static int getMinHeight() {
        return minHeight;
    }

    public boolean isOnLeftSide() {
        return onLeftSide;
    }

    public int getCurrentLeftMargin() {
        return currentLeftMargin;
    }

    public int getCurrentTopMargin() {
        return currentTopMargin;
    }

    /**
     * Builds and attaches the view immediately. The config must already hold the context, parent
     * and custom view, because initLayout adds and positions the view here.
     */
    public DraggableFloatView(FloatConfig config) {
        this.config = config;
        context = FloatConfig.getContext(config);
        initLayout();
    }

    /**
     * Does nothing when no custom view is configured, leaving floatView null; the null checks in
     * setFloatAlpha and setFloatVisibility cover that case. Otherwise the parent must be set,
     * since addView is called on it.
     */
    public final void initLayout() {
        if (FloatConfig.getCustomView(config) == null) {
            return;
        }

        // The initial side flag is the negation of the draggable setting, and the draggable
        // setting is not read anywhere else in this class.
        onLeftSide = !FloatConfig.isDraggable(config);
        floatView = FloatConfig.getCustomView(config);
        FloatConfig.getParent(config).addView(floatView);

        if (FloatConfig.getBackgroundRes(config) != 0) {
            floatView.setBackgroundResource(FloatConfig.getBackgroundRes(config));
        }

        // Dragging, tapping and snapping are all driven by this listener. With snapToEdge false,
        // the view stays where it is placed and the configured click listener is never invoked.
        if (FloatConfig.isSnapToEdge(config)) {
            floatView.setOnTouchListener(this);
        }

        // Picks the params subclass that matches the parent so the parent accepts them. All three
        // expose margins, which is all the rest of the class moves.
        ViewGroup.MarginLayoutParams layoutParams;
        if (FloatConfig.getParent(config) instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(FloatConfig.getWidth(config), FloatConfig.getHeight(config));
        } else if (FloatConfig.getParent(config) instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(FloatConfig.getWidth(config), FloatConfig.getHeight(config));
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(FloatConfig.getWidth(config), FloatConfig.getHeight(config));
        }

        screenMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = screenMetrics.widthPixels;
        int screenHeight = screenMetrics.heightPixels;
        layoutParams.width = FloatConfig.getWidth(config);
        layoutParams.height = FloatConfig.getHeight(config);

        // Worked example: on a 1080x1920 display with a 200x200 view, marginRight 0 and
        // marginBottom 240, the limits become 880 and 1720, and the view is placed at left 880,
        // top 1480.
        this.screenWidth = screenWidth - FloatConfig.getWidth(config);
        this.screenHeight = screenHeight - FloatConfig.getHeight(config);
        layoutParams.leftMargin = this.screenWidth - FloatConfig.getMarginRight(config);
        layoutParams.topMargin = this.screenHeight - FloatConfig.getMarginBottom(config);
        // Position comes only from the left and top margins, so right and bottom are zeroed to
        // keep them from shifting the view.
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;

        floatView.setLayoutParams(layoutParams);
        currentLeftMargin = ((ViewGroup.MarginLayoutParams) floatView.getLayoutParams()).leftMargin;
        // Equals the top margin just set on the params, computed the same way.
        currentTopMargin = this.screenHeight - FloatConfig.getMarginBottom(config);
    }

    /**
     * Returns true for every event, so the view consumes the whole gesture. Its ordinary click
     * handling is therefore replaced by the tap check in ACTION_UP.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Raw coordinates are screen-relative, so they do not shift as the view itself moves.
        // These locals shadow the fields of the same name, which are only written on ACTION_DOWN.
        int downRawX = (int) motionEvent.getRawX();
        int downRawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.downRawX = downRawX;
                this.downRawY = downRawY;
                ViewGroup.MarginLayoutParams lastLayoutParams = (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();
                // Offsets come from the current margins. For example, a finger at raw X 950 with
                // leftMargin 880 gives touchOffsetX 70.
                touchOffsetX = downRawX - lastLayoutParams.leftMargin;
                touchOffsetY = downRawY - lastLayoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // Fires on every move event whose raw point differs from the down point, not only
                // the first one, so the listener can be called many times during one drag.
                if (FloatConfig.getDismissListener(config) != null && (this.downRawX != downRawX || this.downRawY != downRawY)) {
                    FloatConfig.getDismissListener(config).onDismiss();
                }
                ViewGroup.MarginLayoutParams currentLayoutParams;
                if (FloatConfig.getParent(config) instanceof FrameLayout) {
                    currentLayoutParams = (FrameLayout.LayoutParams) floatView.getLayoutParams();
                } else if (FloatConfig.getParent(config) instanceof RelativeLayout) {
                    currentLayoutParams = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
                } else {
                    currentLayoutParams = (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();
                }

                // Keep the view between the configured horizontal bounds
                if (downRawX - touchOffsetX <= FloatConfig.getMinLeft(config)) {
                    currentLayoutParams.leftMargin = FloatConfig.getMinLeft(config);
                } else {
                    int mScaledTouchOffsetXRight;
                    int screenWidth;
                    // The target margin is the finger position minus the offset. Below the right
                    // limit (the field screenWidth minus maxRight) it is used as is; otherwise it
                    // is pinned at that limit. Example: limit 880, maxRight 15, minLeft 15. A
                    // target of 900 gives 865, a target of 10 gives 15, and 400 stays 400. The
                    // local screenWidth shadows the field and only holds the value the offset is
                    // subtracted from.
                    if (downRawX - touchOffsetX < this.screenWidth - FloatConfig.getMaxRight(config)) {
                        mScaledTouchOffsetXRight = touchOffsetX;
                        screenWidth = downRawX;
                    } else {
                        mScaledTouchOffsetXRight = FloatConfig.getMaxRight(config);
                        screenWidth = this.screenWidth;
                    }
                    currentLayoutParams.leftMargin = screenWidth - mScaledTouchOffsetXRight;
                }

                // Keep the view between the configured vertical bounds
                if (downRawY - touchOffsetY <= FloatConfig.getMinTop(config)) {
                    currentLayoutParams.topMargin = FloatConfig.getMinTop(config);
                } else {
                    int mScaledTouchOffsetYBottom;
                    int screenHeight;
                    // The same clamp applied vertically. With the default minTop at the bar offset
                    // and maxBottom at 80dp, the top margin stays between the bars and the field
                    // screenHeight minus maxBottom.
                    if (downRawY - touchOffsetY < this.screenHeight - FloatConfig.getMaxBottom(config)) {
                        mScaledTouchOffsetYBottom = touchOffsetY;
                        screenHeight = downRawY;
                    } else {
                        mScaledTouchOffsetYBottom = FloatConfig.getMaxBottom(config);
                        screenHeight = this.screenHeight;
                    }

                    currentLayoutParams.topMargin = screenHeight - mScaledTouchOffsetYBottom;
                }

                currentLayoutParams.rightMargin = 0;
                currentLayoutParams.bottomMargin = 0;
                // Keeps the public getters in step with the drag.
                currentLeftMargin = currentLayoutParams.leftMargin;
                currentTopMargin = currentLayoutParams.topMargin;
                floatView.setLayoutParams(currentLayoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // A tap requires the raw integer positions at down and up to match exactly. A move
                // of even one pixel counts as a drag and triggers the snap instead of the click.
                if (this.downRawX == downRawX && this.downRawY == downRawY) {
                    if (FloatConfig.getClickListener(config) != null) {
                        FloatConfig.getClickListener(config).onClick(floatView);
                    }
                } else {
                    // Snap to the nearer screen edge after a drag
                    int startX = downRawX;
                    // The side is chosen from the finger's raw X at release compared with half the
                    // display width, not from the view's own position.
                    Animation animation = new Animation() {
                        @Override
                        public void applyTransformation(float interpolatedTime, Transformation t) {
                            // Each frame reads the current margin and moves it by the fraction
                            // interpolatedTime of the remaining distance, so the motion is not
                            // linear in time. At interpolatedTime 1 it lands exactly on the
                            // target. Example: margin 500, target 15, time 0.5 gives 500 + (15 -
                            // 500) * 0.5 = 257.
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) floatView.getLayoutParams();
                            final int leftMargin = layoutParams.leftMargin;
                            if (startX < screenMetrics.widthPixels / 2) {
                                layoutParams.leftMargin = (int) (leftMargin + (edgeMargin - leftMargin) * interpolatedTime);
                                onLeftSide = true;
                            } else {
                                // The right-hand target is the field screenWidth, which is the
                                // largest left margin, minus edgeMargin. For example, 880 - 15 =
                                // 865.
                                layoutParams.leftMargin = (int) (leftMargin + (screenWidth - edgeMargin - leftMargin) * interpolatedTime);
                                onLeftSide = false;
                            }
                            currentLeftMargin = layoutParams.leftMargin;
                            floatView.setLayoutParams(layoutParams);
                        }
                    };
                    // Duration in milliseconds comes from the config and is 500 by default.
                    animation.setDuration(FloatConfig.getDuration(config));
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Reports the side written by the last animation frame.
                            if (FloatConfig.getStateListener(config) != null) {
                                FloatConfig.getStateListener(config).onStateChanged(onLeftSide);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    floatView.startAnimation(animation);
                }
                break;
        }

        // Invalidates the whole window hierarchy after every event, including taps.
        floatView.getRootView().invalidate();
        return true;
    }

    /**
     * Passing true makes the view nearly transparent (alpha 0.1); passing false makes it fully
     * opaque. Nothing happens when no view was attached.
     */
    public void setFloatAlpha(boolean alpha) {
        if (floatView != null) {
            floatView.setAlpha(alpha ? 0.1f : 1f);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE. Nothing happens when no view was
     * attached.
     */
    public void setFloatVisibility(int isVisible) {
        if (floatView != null) {
            floatView.setVisibility(isVisible);
        }
    }

    /**
     * Returns -1 when no config is held; otherwise returns the configured width in pixels.
     */
    public int getConfigWidth() {
        if (config == null) {
            return -1;
        } else {
            return FloatConfig.getWidth(config);
        }
    }

    /**
     * Holds the settings read by DraggableFloatView. All access goes through static getters and
     * setters that take the config as their first argument, and each setter returns the value it
     * stored.
     */
    public static class FloatConfig {
        public Context context;
        public View customView;
        public View.OnClickListener clickListener;
        public DismissListener dismissListener;
        public StateChangeListener stateListener;
        public int width;
        public int height;
        public int backgroundRes;
        public ViewGroup parent;

        /**
         * Defaults: the view starts 80dp above the bottom limit and flush with the right limit. A
         * drag keeps it below the bars, at least 80dp above the bottom limit, and edgeMargin from
         * either side.
         */
        public int marginBottom = DraggableFloatView.getDefaultHeight();
        public int marginRight = 0;
        public int minTop = DraggableFloatView.getMinTopMargin();
        public int maxRight = edgeMargin;
        public int maxBottom = DraggableFloatView.getDefaultWidth();
        public int minLeft = edgeMargin;

        public int duration = 500;
        /**
         * draggable defaults to false, which makes the initial side flag true. snapToEdge defaults
         * to true, which turns on touch handling.
         */
        public boolean draggable;
        public boolean snapToEdge = true;

        /**
         * Size starts at the 70dp minimum, but later setters store any value without enforcing
         * that bound.
         */
        public FloatConfig() {
            width = getMinWidth();
            height = getMinHeight();
        }

        public static View.OnClickListener getClickListener(FloatConfig floatConfig) {
            return floatConfig.clickListener;
        }

        public static View.OnClickListener setClickListener(FloatConfig floatConfig, View.OnClickListener onClickListener) {
            floatConfig.clickListener = onClickListener;
            return floatConfig.clickListener;
        }

        public static ViewGroup getParent(FloatConfig floatConfig) {
            return floatConfig.parent;
        }

        public static int getBackgroundRes(FloatConfig floatConfig) {
            return floatConfig.backgroundRes;
        }

        public static View getCustomView(FloatConfig floatConfig) {
            return floatConfig.customView;
        }

        public static int getWidth(FloatConfig floatConfig) {
            return floatConfig.width;
        }

        public static int setWidth(FloatConfig floatConfig, int width) {
            floatConfig.width = width;
            return floatConfig.width;
        }

        public static int getHeight(FloatConfig floatConfig) {
            return floatConfig.height;
        }

        /**
         * The argument is stored as the height despite its name.
         */
        public static int setHeight(FloatConfig floatConfig, int width) {
            floatConfig.height = width;
            return floatConfig.height;
        }

        public static Context getContext(FloatConfig floatConfig) {
            return floatConfig.context;
        }

        public static int getDuration(FloatConfig floatConfig) {
            return floatConfig.duration;
        }

        public static int getMarginBottom(FloatConfig floatConfig) {
            return floatConfig.marginBottom;
        }

        public static int setMarginBottom(FloatConfig floatConfig, int marginBottom) {
            floatConfig.marginBottom = marginBottom;
            return floatConfig.marginBottom;
        }

        public static int getMarginRight(FloatConfig floatConfig) {
            return floatConfig.marginRight;
        }

        public static int setMarginRight(FloatConfig floatConfig, int marginRight) {
            floatConfig.marginRight = marginRight;
            return floatConfig.marginRight;
        }

        public static DismissListener getDismissListener(FloatConfig floatConfig) {
            return floatConfig.dismissListener;
        }

        public static DismissListener setDismissListener(FloatConfig floatConfig, DismissListener dismissListener) {
            floatConfig.dismissListener = dismissListener;
            return floatConfig.dismissListener;
        }

        public static StateChangeListener getStateListener(FloatConfig floatConfig) {
            return floatConfig.stateListener;
        }

        public static StateChangeListener setStateListener(FloatConfig floatConfig, StateChangeListener stateListener) {
            floatConfig.stateListener = stateListener;
            return floatConfig.stateListener;
        }

        public static boolean isDraggable(FloatConfig floatConfig) {
            return floatConfig.draggable;
        }

        public static boolean setDraggable(FloatConfig floatConfig, boolean draggable) {
            floatConfig.draggable = draggable;
            return floatConfig.draggable;
        }

        public static boolean isSnapToEdge(FloatConfig floatConfig) {
            return floatConfig.snapToEdge;
        }

        public static boolean setSnapToEdge(FloatConfig floatConfig, boolean snapToEdge) {
            floatConfig.snapToEdge = snapToEdge;
            return floatConfig.snapToEdge;
        }

        public static int getMinTop(FloatConfig floatConfig) {
            return floatConfig.minTop;
        }

        public static int setMinTop(FloatConfig floatConfig, int minTop) {
            floatConfig.minTop = minTop;
            return floatConfig.minTop;
        }

        public static int getMaxRight(FloatConfig floatConfig) {
            return floatConfig.maxRight;
        }

        public static int setMaxRight(FloatConfig floatConfig, int maxRight) {
            floatConfig.maxRight = maxRight;
            return floatConfig.maxRight;
        }

        public static int getMaxBottom(FloatConfig floatConfig) {
            return floatConfig.maxBottom;
        }

        public static int setMaxBottom(FloatConfig floatConfig, int maxBottom) {
            floatConfig.maxBottom = maxBottom;
            return floatConfig.maxBottom;
        }

        public static int getMinLeft(FloatConfig floatConfig) {
            return floatConfig.minLeft;
        }

        public static int setMinLeft(FloatConfig floatConfig, int minLeft) {
            floatConfig.minLeft = minLeft;
            return floatConfig.minLeft;
        }

        public static Context setContext(FloatConfig floatConfig, Context context) {
            floatConfig.context = context;
            return floatConfig.context;
        }

        public static ViewGroup setParent(FloatConfig floatConfig, ViewGroup parent) {
            floatConfig.parent = parent;
            return floatConfig.parent;
        }

        public static View setCustomView(FloatConfig floatConfig, View customView) {
            floatConfig.customView = customView;
            return floatConfig.customView;
        }

        public static int setDuration(FloatConfig floatConfig, int duration) {
            floatConfig.duration = duration;
            return floatConfig.duration;
        }
    }

    /**
     * Called when a snap animation ends, with true if the view finished on the left.
     */
    public interface StateChangeListener {
        void onStateChanged(boolean isOnLeft);
    }

    /**
     * Called from ACTION_MOVE whenever the pointer is away from its down position.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Collects settings into a fresh FloatConfig. setCustomView must be called before build,
     * because the constructor does nothing without a custom view.
     */
    public static class FloatViewBuilder {
        public FloatConfig config;

        /**
         * The context supplies the display metrics, and the parent receives the view when build()
         * runs.
         */
        public FloatViewBuilder(Context context, ViewGroup parent) {
            config = new FloatConfig();
            FloatConfig.setContext(config, context);
            FloatConfig.setParent(config, parent);
        }

        public FloatViewBuilder setClickListener(View.OnClickListener clickListener) {
            FloatConfig.setClickListener(config, clickListener);
            return this;
        }

        public FloatViewBuilder setCustomView(View customView) {
            FloatConfig.setCustomView(config, customView);
            return this;
        }

        public FloatViewBuilder setWidth(int width) {
            FloatConfig.setWidth(config, width);
            return this;
        }

        public FloatViewBuilder setHeight(int height) {
            FloatConfig.setHeight(config, height);
            return this;
        }

        public FloatViewBuilder setDuration(int duration) {
            FloatConfig.setDuration(config, duration);
            return this;
        }

        public FloatViewBuilder setMarginBottom(int marginBottom) {
            FloatConfig.setMarginBottom(config, marginBottom);
            return this;
        }

        public FloatViewBuilder setMarginRight(int marginRight) {
            FloatConfig.setMarginRight(config, marginRight);
            return this;
        }

        public FloatViewBuilder setDismissListener(DismissListener dismissListener) {
            FloatConfig.setDismissListener(config, dismissListener);
            return this;
        }

        public FloatViewBuilder setStateListener(StateChangeListener stateListener) {
            FloatConfig.setStateListener(config, stateListener);
            return this;
        }

        public FloatViewBuilder setDraggable(boolean draggable) {
            FloatConfig.setDraggable(config, draggable);
            return this;
        }

        public FloatViewBuilder setMinLeft(int minLeft) {
            FloatConfig.setMinLeft(config, minLeft);
            return this;
        }

        public FloatViewBuilder setMaxBottom(int maxBottom) {
            FloatConfig.setMaxBottom(config, maxBottom);
            return this;
        }

        public FloatViewBuilder setMaxRight(int maxRight) {
            FloatConfig.setMaxRight(config, maxRight);
            return this;
        }

        public FloatViewBuilder setMinTop(int minTop) {
            FloatConfig.setMinTop(config, minTop);
            return this;
        }

        public FloatViewBuilder setSnapToEdge(boolean snapToEdge) {
            FloatConfig.setSnapToEdge(config, snapToEdge);
            return this;
        }

        /**
         * Attaching and positioning the view happen as a side effect of construction.
         */
        public DraggableFloatView build() {
            return new DraggableFloatView(config);
        }
    }
}
