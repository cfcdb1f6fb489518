/*
 * Classifies a touch sequence on a view as a drag or a tap and reports it to a TouchListener. A
 * drag starts only once the finger leaves a four-dp square around the down point. After that,
 * every move is forwarded as a delta from the previous position. A release that never became a
 * drag and lasted under one second becomes performClick on the view.
 */
package com.netease.libs.collector.visualtools;

import android.view.MotionEvent;
import android.view.View;

import app.statistic.DisplayUtils2;

/**
 * 记录touch事件,标记是move还是click
 */
public class TouchProxy {

    public int downX;
    public int downY;
    public int lastX;
    public int lastY;

    public TouchState touchState = TouchState.STATE_STOP;
    public TouchListener listener;

    public TouchProxy(TouchListener listener) {
        this.listener = listener;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // The slop is four times the pixel size of 1 dp, so it scales with screen density.
        int touchSlop = 4 * DisplayUtils2.dpToPx(view.getContext(), 1.0F);
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = x;
                this.downY = y;
                this.lastX = x;
                this.lastY = y;
                if (listener != null) {
                    listener.onTouchDown(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Inside the slop while still stopped, the move is dropped; once a drag has begun,
                // small moves are reported too. Example with a 12 px slop: 5 px from the down
                // point is ignored. 15 px starts the drag with a first delta of 15, since lastX
                // still equals downX.
                if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                    if (touchState == TouchState.STATE_STOP) {
                        break;
                    }
                } else if (touchState != TouchState.STATE_MOVE) {
                    touchState = TouchState.STATE_MOVE;
                }

                if (listener != null) {
                    listener.onTouchMove(lastX, lastY, x - lastX, y - lastY);
                }

                lastX = x;
                lastY = y;
                touchState = TouchState.STATE_MOVE;
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(x, y);
                }

                // onTouchUp has already run, so listeners see the release before any click.
                if (touchState != TouchState.STATE_MOVE) {
                    if (event.getEventTime() - event.getDownTime() < 1000) {
                        view.performClick();
                    }
                }

                touchState = TouchState.STATE_STOP;
                break;
        }

        // Always true, so the view's own touch handling never sees these events.
        return true;
    }

    public enum TouchState {
        STATE_MOVE, STATE_STOP
    }

    public interface TouchListener {
        void onTouchMove(int oldX, int oldY, int deltaX, int deltaY);

        void onTouchUp(int x, int y);

        void onTouchDown(int x, int y);
    }


}
