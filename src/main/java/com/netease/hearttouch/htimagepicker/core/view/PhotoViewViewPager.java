/*
 * ViewPager for photo browsing that reports downward gestures to listeners while still paging
 * horizontally. dispatchTouchEvent sees every event first. It feeds the GestureDetector built by
 * setGestureListener, records the touch start on down, and on up asks isVerticalSwipe whether to
 * call verticalSlideListener. The requestDisallowInterceptTouchEvent override stores in
 * hasIntercept whether a child has claimed the gesture, and that flag gates both the multi-finger
 * path and the up check. Use setGestureListener rather than assigning gestureListener directly,
 * because only it creates gestureDetector.
 */
package com.netease.hearttouch.htimagepicker.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class PhotoViewViewPager extends ViewPager {

    public PhotoViewViewPager(Context context) {
        super(context);
    }

    public PhotoViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Position of the last ACTION_DOWN, in view coordinates, used by isVerticalSwipe.
     */
    public float startX, startY;

    public GestureDetector gestureDetector;
    public OnSlideListener gestureListener;

    public boolean hasIntercept = false;

    /**
     * 根据x y轴偏移量判断当前是否做了是否纵向滑动
     */
    public boolean isVerticalSwipe(MotionEvent ev){
        // Example: a down at (100, 100) and an up at (130, 300) give dy 200 and dx 30, so this is
        // true whenever the touch slop is under 200 pixels.
        boolean flag = Math.abs(ev.getY() - startY) > Math.abs(ev.getX() - startX)
                && Math.abs(ev.getY()-startY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return flag;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        boolean returnFlag = true;

        if (gestureListener != null) {
            gestureDetector.onTouchEvent(ev);
        }

        // With several fingers down and a child holding the gesture, interception is allowed for
        // this one dispatch so the pager also sees the event. The child's request is then
        // restored, which sets hasIntercept back to true.
        if (ev.getPointerCount() > 1 && hasIntercept) {  // 多指操作
            requestDisallowInterceptTouchEvent(false);

            returnFlag = super.dispatchTouchEvent(ev);  //分发给child
            requestDisallowInterceptTouchEvent(true);
            return returnFlag;
        }

        switch (ev.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Skipped when a child holds the gesture, so a drag the child consumed is not
                // reported as a slide.
                if (!hasIntercept && isVerticalSwipe(ev) && verticalSlideListener != null) {
                    verticalSlideListener.onSlide();
                }
                break;
            default:
        }

        returnFlag = super.dispatchTouchEvent(ev);  //分发给child

        return returnFlag;
    }

    //处理异常
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any exception from the default intercept handling is swallowed and reported as no
        // interception.
        try {
            return super.onInterceptTouchEvent(ev);
        }catch (Exception e){
            return false;
        }
    }

    //处理异常
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException from the default touch handling is swallowed, and the event
        // counts as not handled.
        try {
            return super.onTouchEvent(ev);
        }catch (IllegalArgumentException e){
            return false;
        }
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.hasIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public void setGestureListener(OnSlideListener gestureListener) {
        this.gestureListener = gestureListener;

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent firstEvent, MotionEvent lastEvent, float velocityX,
                                   float velocityY) {
                // A fling counts as a downward slide only if horizontal travel is at most 250 px,
                // vertical speed is at least 100 px/s, and the finger ends more than 200 px lower
                // than it began. For example, raw Y going from 300 to 600 with little sideways
                // motion fires onSlide.
                float MIN_DISTANCE = 200;        //最小纵向下滑距离
                float MIN_X_DISTANCE = (float) 250;    //最大横向距离
                float MIN_VELOCITY = (float) 100;    //最小纵向速度
                // 由上至下滑动：横向位移不大、纵向速度足够且向下移动超过MIN_DISTANCE
                if (Math.abs(firstEvent.getRawX() - lastEvent.getRawX()) > MIN_X_DISTANCE) {
                    return true;
                }

                if (Math.abs(velocityY) < MIN_VELOCITY) {
                    return true;
                }
                if ((lastEvent.getRawY() - firstEvent.getRawY()) > MIN_DISTANCE) {
                    if (PhotoViewViewPager.this.gestureListener != null) {
                        PhotoViewViewPager.this.gestureListener.onSlide();
                    }
                    return true;
                }

                // Upward or short fast flings fall through to the default, which consumes nothing.
                // dispatchTouchEvent ignores this return value either way.
                return super.onFling(firstEvent, lastEvent, velocityX, velocityY);
            }
        });
    }

    public OnSlideListener verticalSlideListener;

    public void setVerticalSlidListener(OnSlideListener verticalSlideListener) {
        this.verticalSlideListener = verticalSlideListener;
    }

    /**
     * 手势监听接口
     */
    public interface OnSlideListener {
        void onSlide();
    }
}
