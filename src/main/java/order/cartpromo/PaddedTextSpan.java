/*
 * A replacement span that draws its text range with extra horizontal space before and after it,
 * and with an optional color override. It is configured through the chained setters and then
 * attached with applyTo. Layout asks getSize for the padded width, and draw paints the text
 * shifted right by the left padding.
 */
package order.cartpromo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 使得文本相对起点和终点具有一定间距的辅助类
 */
public class PaddedTextSpan extends ReplacementSpan {
    @ColorInt
    public int textColor;
    /**
     * Only left and right are filled; null means no padding on either side.
     */
    public Rect padding;
    /**
     * Set only by setTextColor, so draw leaves the paint color unchanged until a color has been
     * chosen.
     */
    public boolean hasTextColor = false;

    public static PaddedTextSpan create() {
        return new PaddedTextSpan();
    }

    public Spannable applyTo(Spannable spannable, int start, int end) {
        if (spannable != null
                && start >= 0
                && start < end
                && start < spannable.length()) {
            // An end past the text is clamped, so length 5 with range 2..9 spans 2..5. A null
            // spannable, a negative or out-of-range start, or start >= end leaves the spannable
            // unchanged.
            int finalEnd = Math.min(spannable.length(), end);
            if (spannable != null) {
                spannable.setSpan(this, start, finalEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    public PaddedTextSpan setPadding(int left, int right) {
        this.padding = new Rect(left, 0, right, 0);
        return this;
    }

    public PaddedTextSpan setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        this.hasTextColor = true;
        return this;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is the measured text plus both paddings; fm is left unchanged, so line height
        // follows the paint.
        return (int) paint.measureText(text, start, end) + (padding != null ? padding.left + padding.right : 0);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float textLeftX, int top, int y, int bottom, @NonNull Paint paint) {
        // Color and canvas state are restored afterwards so that text drawn after the span is not
        // affected.
        int preColor = paint.getColor();
        if (hasTextColor) {
            paint.setColor(textColor);
        }
        canvas.save();
        canvas.translate(textLeftX + (padding != null ? padding.left : 0), 0);

        // Drawn at x 0 of the translated canvas, on the baseline y supplied by the layout.
        canvas.drawText(text, start, end, 0, y, paint);
        canvas.restore();
        paint.setColor(preColor);
    }
}
