/*
 * An ImageSpan draws the pro-member icon at 10dp square, vertically centred on the line's glyph
 * box. getSize adds 4dp to the width, which leaves a gap after the icon. ChatAdapter builds it
 * through createIcon().
 */
package app.live.chat.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

public class ProMemberIconSpan extends ImageSpan {
    public ProMemberIconSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public static Drawable createIcon() {
        Drawable drawable = ResourceUtil.getDrawable(R.mipmap.live_promember_ic);
        int whSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        // Bounds must be set here, because ImageSpan measures the drawable by its bounds and
        // draw() centres it using getBounds().bottom.
        drawable.setBounds(0, 0, whSize, whSize);
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        try {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Centres the icon on the midpoint of ascent and descent: with y 100, ascent -28,
            // descent 8 and a 30px icon, (108 + 72 - 30) >> 1 = 75, so the icon spans 75 to 105
            // around the midpoint 90.
            int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent - drawable.getBounds().bottom) >> 1;
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            // Drawing errors are printed and swallowed, so the rest of the text still renders.
            e.printStackTrace();
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The extra 4dp is added after the icon, since draw() places the icon starting at x.
        return super.getSize(paint, text, start, end, fm) + ResourceUtil.getDimensionPixelSize(R.dimen.size_4dp);
    }

}
