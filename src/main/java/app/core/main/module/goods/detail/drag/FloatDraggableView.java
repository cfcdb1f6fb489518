/*
 * Attaches a caller-supplied view to a container as a floating icon that follows the finger and,
 * on release, animates sideways to the nearer screen edge. The nested Builder fills a Params
 * object whose fields have defaults, and build() passes it to the constructor. The constructor
 * adds the view to the container and places it using offsets from the right and bottom. onTouch
 * then handles every touch: down records where the finger grips the view, move clamps the new
 * margins to the allowed band, and up either reports a click or starts the dock animation.
 * lastLeft, lastTop and dockedLeft keep the resulting position for callers to read.
 */
package app.core.main.module.goods.detail.drag;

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

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

/**
 * 可拖拽的FloatView
 */
public class FloatDraggableView implements View.OnTouchListener {

    /**
     * 顶部偏移量
     */
    private static final int TOP_OFFSET = ResourceUtil.getDimensionPixelSize2(com.qiyukf.unicorn.R.dimen.action_bar_height) + ScreenUtil.getStatusBarHeight();

    /**
     * 边距
     */
    public static final int EDGE_MARGIN = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);

    /**
     * 正常View的宽度
     */
    private static final int DEFAULT_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);

    /**
     * 正常View的高度
     */
    private static final int DEFAULT_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);

    /**
     * Logo最小高度
     */
    private static final int SMALL_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);

    /**
     * Logo最小宽度
     */
    private static final int SMALL_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_70dp);

    private View view;
    private Context context;
    /**
     * Raw screen coordinates of the last ACTION_DOWN. An ACTION_UP at exactly these coordinates
     * counts as a click, and any ACTION_MOVE away from them fires the move listener.
     */
    private int downRawX, downRawY;
    /**
     * Distance from the view's margins to the finger at ACTION_DOWN. Moves subtract it so the grip
     * point stays under the finger instead of the view's corner jumping to it.
     */
    private int touchOffsetX, touchOffsetY;
    /**
     * Last applied margins, updated by moves and, for the left margin only, by each dock animation
     * frame; docking never changes the top.
     */
    private int lastLeft, lastTop;
    /**
     * Largest margins that still keep the whole view on screen: screen size minus view size,
     * computed once in initView from the display metrics.
     */
    private int maxLeft, maxTop;
    /**
     * Side the view counts as docked to; it starts as the opposite of Params.startRight and is
     * rewritten on every dock animation frame.
     */
    private boolean dockedLeft;

    private Params params;
    private DisplayMetrics displayMetrics;

    private FloatDraggableView(Params params) {
        this.params = params;
        context = params.context;
        initView();
    }

    /**
     * Does nothing when no view was set, which leaves view null; the public setters check for
     * that. Otherwise the view gets layout params of the container's own type, so its margins are
     * honoured, and is placed marginRight in from the right edge and marginBottom up from the
     * bottom. Example: a 1080-pixel-wide screen and a 210-pixel view give maxLeft 870, and
     * marginRight 15 then gives leftMargin 855.
     */
    private void initView() {
        View v = params.view;
        if (v == null) {
            return;
        }

        dockedLeft = !params.startRight;

        view = params.view;
        params.container.addView(view);

        if (params.backgroundRes != 0) {
            view.setBackgroundResource(params.backgroundRes);
        }
        // onTouch returns true for every event, so the view's own click handling never runs;
        // clicks reach Params.clickListener from the ACTION_UP branch instead.
        view.setOnTouchListener(this);

        ViewGroup.MarginLayoutParams layoutParams;
        if (params.container instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(params.width, params.height);
        } else if (params.container instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(params.width, params.height);
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(params.width, params.height);
        }

        displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        layoutParams.width = params.width;
        layoutParams.height = params.height;
        maxLeft = screenWidth - params.width;
        maxTop = screenHeight - params.height;
        layoutParams.leftMargin = maxLeft - params.marginRight;
        layoutParams.topMargin = maxTop - params.marginBottom;
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;

        view.setLayoutParams(layoutParams);

        // Seeds the recorded position with the initial margins, so getLastLeft and getLastTop are
        // valid before the first drag.
        lastLeft = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
        lastTop = maxTop - params.marginBottom;
    }

    /**
     * 拖动时跟随手指移动，抬起时吸附到较近的左右边缘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are relative to the screen, so they stay stable while the view itself
        // moves under the finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            downRawX = rawX;
            downRawY = rawY;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            // Example: a finger at raw x 300 over a view whose leftMargin is 260 gives
            // touchOffsetX 40.
            touchOffsetX = rawX - lp.leftMargin;
            touchOffsetY = rawY - lp.topMargin;
            break;
        case MotionEvent.ACTION_MOVE:
            // The move listener fires on every move event whose pointer has left the exact down
            // position, not only on the first one.
            if (params.moveListener != null) {
                if (downRawX != rawX || downRawY != rawY) {
                    params.moveListener.onMove();
                }
            }

            ViewGroup.MarginLayoutParams layoutParams;
            if (params.container instanceof FrameLayout) {
                layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else if (params.container instanceof RelativeLayout) {
                layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            } else {
                layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            }

            // Horizontal clamp to [leftMin, maxLeft - leftMax]. With leftMin 15, maxLeft 870 and
            // leftMax 15, a finger at raw x 900 with offset 40 asks for 860 and gets 855, while a
            // request for 10 gets 15.
            int leftMargin;
            if (rawX - touchOffsetX <= params.leftMin) {
                leftMargin = params.leftMin;
            } else {
                leftMargin = rawX - touchOffsetX < maxLeft - params.leftMax ? rawX - touchOffsetX : maxLeft - params.leftMax;
            }
            layoutParams.leftMargin = leftMargin;

            // The vertical clamp works the same way, to [topMin, maxTop - topMax], keeping the
            // view below topMin and at least topMax above its lowest on-screen position.
            int topMargin;
            if (rawY - touchOffsetY <= params.topMin) {
                topMargin = params.topMin;
            } else {
                topMargin = rawY - touchOffsetY < maxTop - params.topMax ? rawY - touchOffsetY : maxTop - params.topMax;
            }
            layoutParams.topMargin = topMargin;
            // Right and bottom margins are zeroed, so only the left and top margins position the
            // view.
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;

            lastLeft = leftMargin;
            lastTop = topMargin;

            view.setLayoutParams(layoutParams);
            break;

        // Only an up at exactly the down coordinates is a click; a single pixel of movement sends
        // the view into the dock animation instead.
        case MotionEvent.ACTION_UP:
            //判断为点击事件
            if (downRawX == rawX && downRawY == rawY) {
                if (params.clickListener != null) {
                    params.clickListener.onClick(view);
                }
            } else {
                // The side is chosen by where the finger is released, compared with half the
                // screen width, not by the view's own centre.
                int startX = rawX;

                Animation animation = new Animation() {
                    @Override
                    public void applyTransformation(float interpolatedTime, Transformation t) {
                        // Each frame re-reads the current leftMargin as its start, so each step
                        // covers the stated fraction of the remaining distance rather than the
                        // original one; at interpolatedTime 1 the margin lands exactly on the
                        // target. Example: from 400 toward the left target 15 at time 0.5, the
                        // margin becomes 400 + (15 - 400) * 0.5 = 207 after the int cast.
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        int startLeft = layoutParams.leftMargin;
                        if (startX < displayMetrics.widthPixels / 2) {
                            layoutParams.leftMargin = (int) (startLeft + (EDGE_MARGIN - startLeft) * interpolatedTime);
                            dockedLeft = true;
                        } else {
                            // The right target is maxLeft - EDGE_MARGIN, mirroring the left target
                            // of EDGE_MARGIN.
                            layoutParams.leftMargin = (int) (startLeft + (maxLeft - EDGE_MARGIN - startLeft) * interpolatedTime);
                            dockedLeft = false;
                        }
                        lastLeft = layoutParams.leftMargin;
                        view.setLayoutParams(layoutParams);
                    }
                };
                animation.setDuration(params.duration);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The side is reported only after the animation finishes, when dockedLeft
                        // holds the side set by the final frame.
                        if (params.dockListener != null) {
                            params.dockListener.onDock(dockedLeft);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                view.startAnimation(animation);
            }
            break;
        default:
            break;
        }

        // The root view is invalidated after every event, whether or not the view moved, and
        // returning true keeps the rest of the gesture coming to this listener.
        View rootView = view.getRootView();
        rootView.invalidate();
        return true;
    }

    public interface DockListener {
        void onDock(boolean dockLeft);
    }

    public interface MoveListener {
        void onMove();
    }

    public boolean isDockedLeft() {
        return dockedLeft;
    }

    public int getLastLeft() {
        return lastLeft;
    }

    public int getLastTop() {
        return lastTop;
    }

    /**
     * MATCH_PARENT stands for no known width when params is absent; callers compare against it
     * before using the result as pixels.
     */
    public int getWidth() {
        return params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width;
    }

    /**
     * 设置半透明状态
     */
    public void setViewAlpha(boolean translucent) {
        // Both this setter and setVisibility ignore calls when initView left view null.
        if (view != null) {
            view.setAlpha(translucent ? 0.1f : 1.0f);
        }
    }

    public void setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Collects options into one Params, with each setter returning the builder for chaining.
     * build() constructs the view immediately, which also adds it to the container.
     */
    public static class Builder {
        private Params params;

        public Builder(Context context, ViewGroup container) {
            params = new Params();
            params.context = context;
            params.container = container;
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        /**
         * 设置自动停靠动画执行时间.
         */
        public Builder setDuration(int duration) {
            params.duration = duration;
            return this;
        }

        public Builder setMarginRight(int marginRight) {
            params.marginRight = marginRight;
            return this;
        }

        public Builder setMarginBottom(int marginBottom) {
            params.marginBottom = marginBottom;
            return this;
        }

        public Builder setStartRight(boolean startRight) {
            params.startRight = startRight;
            return this;
        }

        public Builder setTopMin(int topMin) {
            params.topMin = topMin;
            return this;
        }

        public Builder setTopMax(int topMax) {
            params.topMax = topMax;
            return this;
        }

        public Builder setLeftMin(int leftMin) {
            params.leftMin = leftMin;
            return this;
        }

        public Builder setLeftMax(int leftMax) {
            params.leftMax = leftMax;
            return this;
        }

        /**
         * 设置停靠事件监听
         */
        public Builder setDockListener(DockListener dockListener) {
            params.dockListener = dockListener;
            return this;
        }

        /**
         * 设置移动事件监听
         */
        public Builder setMoveListener(MoveListener moveListener) {
            params.moveListener = moveListener;
            return this;
        }

        /**
         * 设置点击事件监听
         */
        public Builder setClickListener(View.OnClickListener clickListener) {
            params.clickListener = clickListener;
            return this;
        }

        public Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        /**
         * 构建一个 FloatDraggableView.
         */
        public FloatDraggableView build() {
            return new FloatDraggableView(params);
        }
    }

    /**
     * Defaults used when a setter is not called: 500 ms docking, a 70 dp square view, EDGE_MARGIN
     * for both side limits, TOP_OFFSET as the top limit, and 80 dp for both marginBottom and
     * topMax.
     */
    static class Params {

        View view;
        int duration = 500;
        ViewGroup container;
        Context context;
        DockListener dockListener;
        MoveListener moveListener;
        int marginRight = 0;
        int marginBottom = DEFAULT_HEIGHT;
        int topMin = TOP_OFFSET;
        int topMax = DEFAULT_WIDTH;
        int leftMin = EDGE_MARGIN;
        int leftMax = EDGE_MARGIN;
        int width = SMALL_HEIGHT;
        int height = SMALL_WIDTH;
        /**
         * Only sets the initial dockedLeft flag; the starting position comes from marginRight and
         * marginBottom alone.
         */
        boolean startRight;
        /**
         * Zero skips setBackgroundResource in initView.
         */
        int backgroundRes;
        View.OnClickListener clickListener;

        Params() {
        }
    }
}
