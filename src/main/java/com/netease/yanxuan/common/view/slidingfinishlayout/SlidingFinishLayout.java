/*
 * Lets the user drag a registered touch view to the right to scroll this layout's parent, then on
 * release either animates the parent off to the side or springs it back. setTouchView makes this
 * object the view's touch listener, and a layout pass must have set parentView and parentWidth
 * before touches arrive. onTouch tracks raw screen coordinates from down through move to up and
 * calls scrollBy on the parent while dragging. On release it compares the parent's offset with
 * half the width and starts the shared Scroller, which computeScroll applies to the parent on each
 * redraw.
 */
package com.netease.yanxuan.common.view.slidingfinishlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import ta.AddressItem;

/**
 * 滑动关闭的自定义布局
 */
public class SlidingFinishLayout extends FrameLayout implements OnTouchListener {
    public ViewGroup parentView; // 父视图
    public View touchView; // 触发触摸事件的视图
    public boolean isSlidingEnabled = false;  // 是否启用滑动关闭,默认不开启
    /**
     * A move counts as a horizontal drag only past this many pixels sideways while staying under
     * it vertically.
     */
    public int touchSlop; // 最小触发滑动的距离

    public int downX; // 手指按下(第一次触摸)的X、Y
    public int downY;

    public int lastX;  // 最后一次触摸屏幕的X

    public Scroller scroller; // 弹性滑动
    public boolean isDragging; // 是否正在拖动
    public boolean isFinishing; // 是否正在关闭

    public int parentWidth; // 父控件宽度

    /**
     * 构造函数
     */
    public SlidingFinishLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);

    }

    /**
     * 构造函数
     */
    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 弹性回退(关闭动作还原成回退)
     */
    public final void scrollBack() {
        // Animates the parent's offset back to 0 at one millisecond per pixel: from -300 this is
        // startScroll(-300, 0, 300, 0, 300).
        int scrollNum = parentView.getScrollX();
        scroller.startScroll(parentView.getScrollX(), 0, -scrollNum, 0, Math.abs(scrollNum));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; each frame copies the scroller position into the parent and asks
        // for another redraw until the animation ends.
        if (scroller.computeScrollOffset()) {
            parentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();

            scroller.isFinished();
        }
    }

    /**
     * 弹性关闭
     */
    public final void scrollOut() {
        // Scrolls to one pixel short of -parentWidth: with width 1080 and scrollX -600, scrollNum
        // is 480, so startScroll(-600, 0, -479, 0, 480) ends at -1079.
        int scrollNum = parentWidth + parentView.getScrollX();
        scroller.startScroll(parentView.getScrollX(), 0, -scrollNum + 1, 0, Math.abs(scrollNum));
        postInvalidate();
    }

    /**
     * 设置手指触发事件关联的视图
     */
    public void setTouchView(View touchView) {
        this.touchView = touchView;
        touchView.setOnTouchListener(this);
    }

    /**
     * 当前是否为列表视图(ListView或者GridView的父视图都是AbsListView)
     */
    public final boolean isListViewTouchView() {
        return touchView instanceof AbsListView;
    }

    public final boolean isScrollViewTouchView() {
        return touchView instanceof ScrollView;
    }

    /**
     * 布局变化时记录父视图及其宽度
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Refreshed only when bounds change, so a touch before the first layout would find
            // parentView null.
            parentView = (ViewGroup) getParent();
            parentWidth = this.getWidth();
        }
    }

    /**
     * touchView的OnTouch事件,横向拖动时滚动父视图
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (isSlidingEnabled) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates stay steady while the parent scroll moves the touch
                    // view itself.
                    downX = lastX = (int) e.getRawX();
                    downY = (int) e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaX = 0;
                    int moveX = (int) e.getRawX();
                    int moveY = (int) e.getRawY();
                    // Moving right gives a negative delta, which makes scrollX more negative and
                    // shifts the content right.
                    deltaX = lastX - moveX;
                    lastX = moveX;
                    //判断触摸的滑动方向
                    if (Math.abs(moveX - downX) > touchSlop && Math.abs(moveY - downY) < touchSlop) {
                        // Intercept the touch event
                        isDragging = true;
                        // We should cancel the view touch event
                        if (isListViewTouchView()) {

                            // Hands the list a copy turned into ACTION_CANCEL, keeping the pointer
                            // index bits, so the list ends its own handling once a horizontal drag
                            // is recognized.
                            MotionEvent obtain = MotionEvent.obtain(e);
                            int pointerAction = e.getActionIndex() << MotionEvent.ACTION_POINTER_ID_SHIFT;
                            obtain.setAction(pointerAction | MotionEvent.ACTION_CANCEL);
                            v.onTouchEvent(obtain);

                        }
                    }
                    // The parent follows the finger only while it stays at or right of where it
                    // went down.
                    if (moveX - downX >= 0 && isDragging) {
                        //判断是否可以滑动
                        parentView.scrollBy(deltaX, 0);
                        if (isScrollViewTouchView() || isListViewTouchView()) {
                            // Consumes the move so the list or scroll view does not scroll as
                            // well.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    int scrollX = parentView.getScrollX();
                    // With width 1080 the threshold is -540: scrollX -600 closes, -300 springs
                    // back.
                    if (scrollX <= -parentWidth / 2) {
                        isFinishing = true;
                        scrollOut();
                    } else {
                        scrollBack();
                        isFinishing = false;
                    }
                    break;
                default:
                    break;
            }
        }

        // List and scroll views still get each event so they scroll and click normally; any other
        // view has every event consumed, which keeps later moves and the up coming here.
        if (isScrollViewTouchView() || isListViewTouchView()) {
            return v.onTouchEvent(e);
        }

        return true;
    }

    /**
     * 获取与SlidingFinishLayout关联的视图
     */
    public View getTouchView() {
        return touchView;
    }

    public void setIsSlidingEnabled(boolean isSlidingEnabled) {
        this.isSlidingEnabled = isSlidingEnabled;
    }

    /**
     * 设置滑动关闭后事件
     */
    public void setOnSlidingFinishListener(AddressItem addressItem) {

    }
}
