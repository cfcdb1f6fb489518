/*
 * LinearLayout that paints an underline beneath its first child, sized to that child's title text,
 * and a full-width bottom line, both with one paint. The text width is measured during each draw
 * and kept in a field, and setIndicatorMargin widens the underline on each side, then redraws.
 */
package app.ui.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevex.faceid5sdk.R;

import app.util3.ResourceUtil;

public class TabIndicatorLayout extends LinearLayout {

    public float textWidth;
    public float indicatorX;

    public int indicatorMargin;

    public TabIndicatorLayout(Context context) {
        this(context, null);
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
        invalidate();
    }

    public TabIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, LinearLayout skips onDraw and nothing here would be painted.
        setWillNotDraw(false);
        // Density times zero, so the bottom line is always zero pixels tall.
        bottomLineHeight = (int) (getResources().getDisplayMetrics().density * 0);
        indicatorPaint = new Paint();
        indicatorPaint.setColor(ResourceUtil.getColor3(R.color.transparent));
    }

    public final int bottomLineHeight;
    public final Paint indicatorPaint;

    @Override
    public void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int paddingBottom = getPaddingBottom();

        if (getChildCount() > 0) {
            View view = getChildAt(0);
            if (view instanceof TabItem) {
                TextView title = ((TabItem) view).getTitle();
                // This is only set when the first child is a TabItem; otherwise the previously
                // measured width is reused.
                textWidth = title.getPaint().measureText(title.getText().toString());
            }

            int left = view.getLeft();
            int right = view.getRight();
            // Example: a child spanning 0 to 200 with text 80 wide gives 60, so the underline runs
            // from 60 minus the margin to 140 plus the margin, within the bottom padding.
            indicatorX = (right - left - textWidth) * 0.5f;
            canvas.drawRect(left + indicatorX - indicatorMargin,
                    height - paddingBottom,
                    right - indicatorX + indicatorMargin,
                    height,
                    indicatorPaint);
        }
        canvas.drawRect(0, height - bottomLineHeight, getWidth(), height, indicatorPaint);
    }
}
