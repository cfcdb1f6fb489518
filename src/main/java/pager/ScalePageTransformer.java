/*
 * ViewPager page transformer that scales each page around its center by how close it is to the
 * middle position. The centered page gets the largest scale and pages at or beyond one page away
 * get scale 1. setScaleFactor sets the peak.
 */
package pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    /**
     * Starts at 0. Any value not above 1.1 makes transformPage use its fixed fallback increment.
     */
    public float scaleFactor;

    @Override
    public void transformPage(View page, float position) {
        // Clamping keeps pages far off screen at the same scale as a page exactly one position
        // away, instead of shrinking below 1.
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        int pageWidth = page.getWidth();
        float offset;
        float scale;
        // Both branches compute offset = 1 - |position|, giving 1 at the center and 0 at ±1. For
        // example, scaleFactor 1.5 at position -0.5 gives offset 0.5 and scale 0.5 * 0.5 + 1 =
        // 1.25, while position 0 gives 1.5.
        if (position < 0) {
            offset = 1 + position;
            scale = offset * (scaleFactor > 1.1f ? scaleFactor - 1 : 0.100000024f) + 1;
        } else {
            offset = 1 - position;
            scale = offset * (scaleFactor > 1.1f ? scaleFactor - 1 : 0.100000024f) + 1;
        }
        // Pivoting at the page center makes the page grow evenly in all directions rather than
        // from its top-left corner.
        float pivotX = pageWidth / 2.0f;
        float pivotY = page.getHeight() / 2.0f;
        page.setPivotX(pivotX);
        page.setPivotY(pivotY);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }
}
