// Stand-in for the over-scroll decorator library (outside code, not served): lets a RecyclerView be dragged past its
// first or last item, reports the drag, and bounces it back on release.
package swipe;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeHelper implements SwipeTarget, View.OnTouchListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG_START_SIDE = 1;
    public static final int STATE_DRAG_END_SIDE = 2;
    public static final int STATE_BOUNCE_BACK = 3;

    /** Share of the finger's move that the list follows past an edge. */
    private static final float DRAG_RATIO = 0.5f;

    private final RecyclerView recyclerView;
    private final boolean horizontal;
    private SwipeListener listener;
    private int state = STATE_IDLE;
    private float offset;
    private float lastPosition = Float.NaN;

    private SwipeHelper(RecyclerView recyclerView, int orientation) {
        this.recyclerView = recyclerView;
        this.horizontal = orientation == 1;
    }

    /**
     * @param orientation 0 vertical, 1 horizontal
     */
    public static SwipeHelper attach(RecyclerView recyclerView, int orientation) {
        SwipeHelper helper = new SwipeHelper(recyclerView, orientation);
        recyclerView.setOnTouchListener(helper);
        return helper;
    }

    public SwipeHelper setListener(SwipeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View getView() {
        return recyclerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float position = horizontal ? event.getRawX() : event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_BOUNCE_BACK || Float.isNaN(lastPosition)) {
                    lastPosition = position;
                    return false;
                }
                float delta = position - lastPosition;
                lastPosition = position;
                if (state == STATE_IDLE) {
                    if (delta > 0 && !canScroll(-1)) {
                        setState(STATE_DRAG_START_SIDE);
                    } else if (delta < 0 && !canScroll(1)) {
                        setState(STATE_DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                }
                offset += delta * DRAG_RATIO;
                if (state == STATE_DRAG_START_SIDE ? offset <= 0 : offset >= 0) {
                    // Dragged back over the edge: the list scrolls normally again.
                    moveTo(0);
                    setState(STATE_IDLE);
                    return false;
                }
                moveTo(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPosition = Float.NaN;
                if (state == STATE_DRAG_START_SIDE || state == STATE_DRAG_END_SIDE) {
                    bounceBack();
                    return true;
                }
                return false;
            default:
                lastPosition = position;
                return false;
        }
    }

    private boolean canScroll(int direction) {
        return horizontal ? recyclerView.canScrollHorizontally(direction) : recyclerView.canScrollVertically(direction);
    }

    private void bounceBack() {
        setState(STATE_BOUNCE_BACK);
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                moveTo(0);
                setState(STATE_IDLE);
            }
        });
        animator.start();
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        if (horizontal) {
            recyclerView.setTranslationX(newOffset);
        } else {
            recyclerView.setTranslationY(newOffset);
        }
        notifyListener();
    }

    private void setState(int newState) {
        state = newState;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onSwiped(this, state, offset);
        }
    }
}
