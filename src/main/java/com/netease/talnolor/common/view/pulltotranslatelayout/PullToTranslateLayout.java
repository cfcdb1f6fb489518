/*
 * Lets a finger drag move one child (translateView) vertically once another child (scrollableView)
 * can no longer scroll in the drag direction, then springs it back on release. dispatchTouchEvent
 * routes each event: a down records the anchor and the current translation, moves go through
 * handleMove, and an up or cancel goes through handleRelease. handleRelease fires the listener
 * when a limit was passed and starts springBack. lastTouchY, translationOffset and isTranslating
 * carry state between events, and -1 in lastTouchY means there is no anchor. Until setChildView
 * supplies both views, touches pass straight to FrameLayout.
 */
package com.netease.talnolor.common.view.pulltotranslatelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class PullToTranslateLayout extends FrameLayout {

    public PullActionListener pullActionListener;
    public ValueAnimator translationAnimator;

    public View scrollableView;
    public View translateView;
    public float lastTouchY;
    public float translationOffset;
    public boolean isTranslating;
    public int touchSlop;

    //pull limit value represent how many the translateView should move to triggers the pullAction
    public float topPullLimit = 144;
    public float bottomPullLimit = 144;


    public PullToTranslateLayout(Context context) {
        super(context);
        init(context, null);
    }

    public PullToTranslateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToTranslateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Animates translateView from translationOffset back to 0 over 300 ms. The animator is built
     * once, and after that only its start value is replaced, so this must run before handleRelease
     * clears translationOffset.
     */
    public final void springBack() {
        if( translationAnimator==null) {
            translationAnimator = ValueAnimator.ofFloat(translationOffset, 0);
            translationAnimator.setDuration(300);
            translationAnimator.setInterpolator(new DecelerateInterpolator());
            translationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) (animation.getAnimatedValue());
                    translateView.setTranslationY(val);
                }
            });
        } else {
            translationAnimator.setFloatValues(translationOffset, 0);
        }
        translationAnimator.start();
    }

    public final boolean handleMove(MotionEvent ev) {
        // A value of -1 marks an anchor lost after a release or a pointer going up, so the first
        // move re-anchors here and gets a zero delta.
        if(lastTouchY < 0) {
            lastTouchY = ev.getY();
        }

        float moveDelta = ev.getY() - lastTouchY;
        if((Math.abs(translationOffset) <= 0.000001f && Math.abs(moveDelta) < touchSlop) ) {
            return false;
        } else {
            // A pull upward that has not already gone below rest is left to scrollableView while
            // it can still scroll further; the next check mirrors this for a pull downward.
            if(moveDelta < 0 && translationOffset <=0 && ViewCompat.canScrollVertically(scrollableView,1)) {
                return false;
            }
            if(moveDelta > 0 && translationOffset >=0 && ViewCompat.canScrollVertically(scrollableView,-1)) {
                return false;
            }

            // Damps movement away from rest by dividing the delta by one plus the offset over the
            // limit. With a limit of 144 and an offset of 144, a 10 px move adds 5; at an offset
            // of 288 it adds about 3.3. Moves back toward rest are not damped.
            if(translationOffset<0 && moveDelta<0) {
                moveDelta = moveDelta / (1 + Math.abs(translationOffset)/bottomPullLimit);
            } else if(translationOffset>0 && moveDelta>0) {
                moveDelta = moveDelta / (1 + translationOffset/topPullLimit);
            }

            translationOffset += moveDelta;
            translateView.setTranslationY(translationOffset);
            lastTouchY = ev.getY();

            return true;
        }
    }

    public final boolean handleRelease(MotionEvent ev) {
        if(pullActionListener != null) {
            // At most one action fires: the bottom action when pulled up past the bottom limit, or
            // the top action when pulled down past the top limit. An offset exactly at a limit
            // fires neither.
            if(translationOffset < -bottomPullLimit) {
                pullActionListener.onPullBottomAction();
            } else if(translationOffset > topPullLimit) {
                pullActionListener.onPullTopAction();
            }
        }
        springBack();
        // A drag longer than the slop turns the release into a cancel, which dispatchTouchEvent
        // then passes to the children so they do not treat the gesture as a tap.
        if(Math.abs(translationOffset)>touchSlop) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }

        translationOffset = 0;
        lastTouchY = -1;
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the spring-back runs, every event is swallowed, so a new gesture cannot start
        // mid-animation.
        if(translationAnimator != null && translationAnimator.isRunning()) {
            return true;
        }

        if(scrollableView==null || translateView==null) {
            return super.dispatchTouchEvent(ev);
        }

        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                translationOffset = translateView.getTranslationY();
                break;

            case MotionEvent.ACTION_MOVE: {
                boolean isTranslate = handleMove(ev);

                if(isTranslate) {
                    // On the first translating move the children get a cancel so they drop the
                    // gesture; later translating moves are not sent to them at all.
                    if(!isTranslating) {
                        isTranslating = true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                    }
                } else {
                    // When a drag hands back to scrolling, the move is delivered as a down so the
                    // children start a fresh gesture from this point.
                    if(isTranslating) {
                        isTranslating = false;
                        ev.setAction(MotionEvent.ACTION_DOWN);
                    }
                    // Re-anchor once the move passes the slop, so the next translating delta starts
                    // from this point.
                    if(Math.abs(ev.getY() - lastTouchY) >= touchSlop) {
                        lastTouchY = ev.getY();
                    }
                    translationOffset = translateView.getTranslationY();
                    boolean hasConsumed = super.dispatchTouchEvent(ev);
                    // If no child took the event, a cancel and then a down are sent to reset their
                    // touch state here.
                    if(!hasConsumed) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);

                        ev.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(ev);
                    }
                }
                return true;
            }

            case MotionEvent.ACTION_CANCEL:
                handleRelease(ev);
                break;

            case MotionEvent.ACTION_UP:
                handleRelease(ev);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                lastTouchY = -1;
                break;
        }
        // Down, up, cancel and other actions always reach the children, possibly rewritten to a
        // cancel by handleRelease, and the event is always reported as consumed.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * sets the child views. translateView refers to the view which is to translate
     * on top of the scrollableView
     * @param translateView a view that will translateY along with the fingertip
     * @param scrollableView a view that always stay top most if it can scroll
     */
    public void setChildView(View translateView, View scrollableView) {
        this.translateView = translateView;
        this.scrollableView = scrollableView;
    }

    public void setPullActionLimit(float top, float bottom) {
        topPullLimit = top;
        bottomPullLimit = bottom;
    }

    public void setOnPullActionListener(PullActionListener listener) {
        pullActionListener = listener;
    }

    public interface PullActionListener {
        void onPullTopAction();
        void onPullBottomAction();
    }
}
