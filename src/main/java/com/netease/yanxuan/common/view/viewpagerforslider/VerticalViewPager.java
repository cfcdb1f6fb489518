/*
 * Turns a ViewPager into one that pages vertically. A page transformer moves pages from a
 * horizontal layout into a vertical stack, and touch events have their X and Y swapped before the
 * base class sees them. During a move, the pager takes the gesture only when the current page,
 * from a PageViewProvider adapter, can't scroll further in the finger's direction. setCurrentItem
 * uses reflection to call the pager's internal method, so that scrollVelocity can be passed.
 */
package com.netease.yanxuan.common.view.viewpagerforslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.common.util.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VerticalViewPager extends ViewPagerPlus {

    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent; MOVE events measure the drag direction from it
     * in both touch methods.
     */
    public float lastTouchY = 0.0f;
    /**
     * Stay null if the reflective lookups in the constructor fail, and setCurrentItem then uses
     * the plain base-class call.
     */
    public Method setCurrentItemMethod;
    public Field populatePendingField;

    /**
     * 传给 setCurrentItemInternal 的滑动速度
     */
    public int scrollVelocity = 1;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        try {
            setCurrentItemMethod = ViewPager.class.getDeclaredMethod("setCurrentItemInternal", new Class[]{int.class, boolean.class, boolean.class, int.class});
            setCurrentItemMethod.setAccessible(true);
            populatePendingField = ViewPager.class.getDeclaredField("mPopulatePending");
            populatePendingField.setAccessible(true);
        } catch (NoSuchMethodException e) {
            LogUtil.reportException(e);
        } catch (NoSuchFieldException e) {
            LogUtil.reportException(e);
        }
    }

    /**
     * translationX cancels the horizontal offset of a page, and translationY places it one page
     * height per position; position 1 sits one full height below.
     */
    public static class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(position * view.getHeight());
        }
    }

    /**
     * DOWN and the other non-MOVE actions always reach the base class's intercept logic. A MOVE
     * reaches it only when the current page has no more room to scroll that way, and otherwise
     * returns false so the page keeps the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            return false;
        }

        boolean isIntercept = false;
        boolean isViewCanScroll = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                isIntercept = true;
                isViewCanScroll = false;
                lastTouchY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (getAdapter() instanceof PageViewProvider) {
                    View view = ((PageViewProvider) getAdapter()).getPageView(getCurrentItem());
                    if (view != null) {
                        float dy = ev.getY() - lastTouchY;
                        // dy < 0 means the finger moves up, which needs downward scrolling
                        // (direction 1) from the page.
                        if ((dy < 0 && !ViewCompat.canScrollVertically(view, 1)) //手指由下往上滚动时
                                || (dy > 0 && !ViewCompat.canScrollVertically(view, -1))) {//手指由上往下滚动时
                            isIntercept = true;
                        } else {
                            isViewCanScroll = false;
                        }
                    } else {
                        isViewCanScroll = false;
                    }
                } else {
                    isViewCanScroll = false;
                }
                break;
            }

            default: {
                isIntercept = true;
                isViewCanScroll = false;
                break;
            }
        }
        if (isIntercept) {
            // The base class sees swapped coordinates, and the second swap restores the event for
            // the children that get it next.
            isViewCanScroll |= super.onInterceptTouchEvent(swapTouchEvent(ev));
            // 还原触摸事件的坐标
            swapTouchEvent(ev);
        }

        return isViewCanScroll;
    }

    /**
     * Maps Y to X and X to Y in proportion to the view size. Example: width 1080, height 1920,
     * touch at y 960 gives x 540. Calling it twice returns the original coordinates.
     */
    public final MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);

        return event;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pagingEnabled) {
            return false;
        }

        // A MOVE is handed to the base class only when the adapter supplies a page that can't
        // scroll further in the drag direction; otherwise it returns false.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (getAdapter() instanceof PageViewProvider) {
                View view = ((PageViewProvider) getAdapter()).getPageView(getCurrentItem());
                if (view != null) {
                    float dy = ev.getY() - lastTouchY;
                    if ((dy < 0 && !ViewCompat.canScrollVertically(view, 1)) //手指由下往上滚动时
                            || (dy > 0 && !ViewCompat.canScrollVertically(view, -1))) {//手指由上往下滚动时
                        return super.onTouchEvent(swapTouchEvent(ev));
                    }
                }
            }
        } else {
            return super.onTouchEvent(swapTouchEvent(ev));
        }

        return false;
    }

    public void setScrollPageVelocity(int scrollVelocity) {
        this.scrollVelocity = scrollVelocity;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {

        // 通过反射调用 setCurrentItemInternal 以指定滑动速度
        if (setCurrentItemMethod != null && populatePendingField != null) {
            try {
                populatePendingField.setBoolean(this, false);
                setCurrentItemMethod.invoke(this, item, smoothScroll, false, scrollVelocity);

            } catch (Exception e) {
                LogUtil.reportException(e);
                super.setCurrentItem(item, smoothScroll);
            }
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    public interface PageViewProvider {
        View getPageView(int position);
    }

}
