/*
 * Horizontal LinearLayout that draws an underline under its first child and a full-width strip
 * along its bottom edge. The underline is sized to the child's title text width plus
 * indicatorPadding on each side.
 */
package tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.pppay.R;

import app.util.ResourceUtil;

/**
 * 下划线线型的TabView
 */

public class UnderlineTabView extends LinearLayout {
    public final int bottomInset;
    public final Paint bottomBgPaint;
    public int indicatorPadding;
    public float indicatorX;
    public float titleWidth;

    public UnderlineTabView(Context context) {
        this(context, null);
    }

    public UnderlineTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; this flag enables the custom drawing.
        setWillNotDraw(false);

        float density = getResources().getDisplayMetrics().density;
        // The multiplier is zero, so bottomInset is always 0 and the bottom strip has no height.
        bottomInset = (int) (0.f * density);

        bottomBgPaint = new Paint();
        bottomBgPaint.setColor(ResourceUtil.getColor2(R.color.transparent));
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        // Redraws so that the new padding takes effect.
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        int paddingBottom = getPaddingBottom();

        if (getChildCount() > 0) {
            View view = getChildAt(0);
            // Width is remeasured only when the child is a TitleProvider; otherwise the previous
            // titleWidth, initially 0, is reused.
            if (view instanceof TitleProvider) {
                TextView title = ((TitleProvider) view).getTitle();
                titleWidth = title.getPaint().measureText(title.getText().toString());
            }

            int left = view.getLeft();
            int right = view.getRight();

            // Half the spare width around the text. E.g. a child spanning 0 to 100 with 60-wide
            // text gives 20, and padding 4 draws from 16 to 84, between the bottom padding line
            // and the bottom edge.
            indicatorX = (right - left - titleWidth) * 0.5f;
            canvas.drawRect(left + indicatorX - indicatorPadding, height - paddingBottom, right - indicatorX + indicatorPadding, height, bottomBgPaint);
        }

        canvas.drawRect(0, height - bottomInset, getWidth(), height, bottomBgPaint);
    }
}
