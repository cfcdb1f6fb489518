/*
 * Keeps both thumbs as fractions of the range, from 0 to 1, and converts them only when they are
 * read or reported. The same state thus maps to pixels in onDraw and to milliseconds for the
 * listener. A touch down picks the nearer thumb within reach, moves track it while keeping the
 * minimum gap, and up ends the drag. The listener hears down and up, and hears moves only when
 * notifyWhileDragging is set. A press away from both thumbs falls through to View's own handling.
 */
package com.netease.yanxuan.module.image.video.edittool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import util.ScreenUtils2;

/**
 * The video editor's range bar over the frame strip: two thumbs pick the start and end of the cut,
 * in the same unit as the values it was created with (milliseconds). The thumbs never come closer
 * than the minimum cut time.
 */
public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        /**
         * @param action       the MotionEvent action (down, move or up) of the drag
         * @param isMin        whether the left thumb is dragged
         * @param pressedThumb the dragged thumb
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    /**
     * Fixed at construction; every conversion scales by their difference, and a zero difference is
     * handled as a special case.
     */
    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    /**
     * The thumbs' positions as fractions of the range, starting at the two ends.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    /**
     * The minimum cut as a fraction of the range. It is kept between the thumbs only while
     * dragging, not by the setters.
     */
    private double minCutNormalized = 0d;
    private boolean notifyWhileDragging = false;
    private OnRangeSeekBarChangeListener listener;
    private Thumb pressedThumb;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each thumb bar is this wide, and half of it is kept free at each end of the track so the
     * thumbs stay fully inside.
     */
    private final int thumbWidth = ScreenUtils2.dp2px(10f);
    private final int frameLineWidth = ScreenUtils2.dp2px(2f);
    private final int defaultHeight = ScreenUtils2.dp2px(55f);

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        setFocusable(true);
    }

    public long getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(long value) {
        // Clamped between 0 and the max thumb, so a value past the max puts both thumbs together,
        // and the minimum cut isn't applied. E.g. range 0–10000, max at 0.8 and value 9000 give
        // 0.8.
        normalizedMinValue = Math.max(0d, Math.min(valueToNormalized(value), normalizedMaxValue));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // Clamped between the min thumb and 1; e.g. range 0–10000, min at 0.3 and value 2000 give
        // 0.3.
        normalizedMaxValue = Math.min(1d, Math.max(valueToNormalized(value), normalizedMinValue));
        invalidate();
    }

    /**
     * The shortest selection the thumbs allow, in the values' unit.
     */
    public void setMinCutTime(long minCutTime) {
        long range = absoluteMaxValue - absoluteMinValue;
        // E.g. range 0–10000 ms and minCutTime 3000 give 0.3. A cut longer than the range is
        // capped at 1, and an empty or reversed range gives 0.
        minCutNormalized = range > 0 ? Math.min(1d, (double) minCutTime / range) : 0d;
    }

    /**
     * Whether the listener also hears the moves of a drag, not only its start and end.
     */
    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the screen width is used, otherwise the given size. Height is the
        // given size only when exact, else 55dp.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? ScreenUtils2.getScreenWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        int height = getHeight();
        // the frames left out of the cut are dimmed
        paint.setColor(Color.argb(153, 0, 0, 0));
        // The dimming stops at each thumb's outer edge, half a thumb width from its centre.
        canvas.drawRect(getPaddingLeft(), 0, minX - thumbWidth / 2f, height, paint);
        canvas.drawRect(maxX + thumbWidth / 2f, 0, getWidth() - getPaddingRight(), height, paint);
        // the kept part is framed, and each thumb is a solid bar
        paint.setColor(Color.WHITE);
        canvas.drawRect(minX, 0, maxX, frameLineWidth, paint);
        canvas.drawRect(minX, height - frameLineWidth, maxX, height, paint);
        canvas.drawRect(minX - thumbWidth / 2f, 0, minX + thumbWidth / 2f, height, paint);
        canvas.drawRect(maxX - thumbWidth / 2f, 0, maxX + thumbWidth / 2f, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Masking strips the pointer index bits so they don't stop the cases below from matching.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(event.getX());
                if (pressedThumb == null) {
                    // A touch that misses both thumbs is handled as a plain View, and the moves
                    // and up that follow leave the thumbs where they are.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                notifyListener(action);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX());
                    if (notifyWhileDragging) {
                        notifyListener(action);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX());
                    setPressed(false);
                    notifyListener(action);
                    // Cleared only after notifying, so the up report still names the thumb.
                    pressedThumb = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                pressedThumb = null;
                break;
            default:
                break;
        }
        // Every case that reaches here claims the event, including moves and ups with no thumb
        // pressed.
        return true;
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    /**
     * The thumb under x, the nearer one when both are within reach, or null.
     */
    private Thumb evalPressedThumb(float x) {
        float minDistance = Math.abs(x - normalizedToScreen(normalizedMinValue));
        float maxDistance = Math.abs(x - normalizedToScreen(normalizedMaxValue));
        float reach = thumbWidth * 2f;
        // Reach is two thumb widths either side of a thumb's centre; e.g. with 10dp thumbs, a
        // touch 25dp from both misses. On a tie the min thumb wins.
        if (minDistance > reach && maxDistance > reach) {
            return null;
        }
        return minDistance <= maxDistance ? Thumb.MIN : Thumb.MAX;
    }

    private void trackTouchEvent(float x) {
        double value = screenToNormalized(x);
        if (pressedThumb == Thumb.MIN) {
            // The min thumb stops one minimum cut below the max thumb and never goes below 0; e.g.
            // max 0.8 and a minimum cut of 0.3 hold it at or below 0.5.
            normalizedMinValue = Math.max(0d, Math.min(value, normalizedMaxValue - minCutNormalized));
        } else {
            // Likewise the max thumb stays one minimum cut above the min thumb and never goes past
            // 1.
            normalizedMaxValue = Math.min(1d, Math.max(value, normalizedMinValue + minCutNormalized));
        }
        invalidate();
    }

    private long normalizedToValue(double normalized) {
        // Rounded to the nearest unit; e.g. range 1000–11000 and 0.25 give 3500.
        return Math.round(absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue));
    }

    private double valueToNormalized(long value) {
        long range = absoluteMaxValue - absoluteMinValue;
        return range == 0 ? 0d : (double) (value - absoluteMinValue) / range;
    }

    private float normalizedToScreen(double normalized) {
        float start = getPaddingLeft() + thumbWidth / 2f;
        // The usable track runs from half a thumb inside the left padding to half a thumb inside
        // the right. E.g. width 1000, no padding and 30px thumbs give 15 to 985, a length of 970.
        float length = getWidth() - getPaddingRight() - thumbWidth / 2f - start;
        return (float) (start + normalized * length);
    }

    private double screenToNormalized(float x) {
        float start = getPaddingLeft() + thumbWidth / 2f;
        float length = getWidth() - getPaddingRight() - thumbWidth / 2f - start;
        // Before layout, or on a track with no room, every touch maps to 0.
        if (length <= 0) {
            return 0d;
        }
        // Touches beyond either end are clamped to that end.
        return Math.max(0d, Math.min(1d, (x - start) / length));
    }
}
