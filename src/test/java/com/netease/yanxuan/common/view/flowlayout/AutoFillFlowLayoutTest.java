/*
 * Checks that AutoFillFlowLayout gives each line the height of its own children. A tall child that
 * wraps onto a new line must not make the line above it taller.
 */
package com.netease.yanxuan.common.view.flowlayout;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// The view runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AutoFillFlowLayoutTest {

    @Test
    public void aTallerWrappingChildDoesNotHeightenTheLineBefore() {
        AutoFillFlowLayout layout = new AutoFillFlowLayout(RuntimeEnvironment.getApplication());
        layout.setHorizontalSpacing(10);
        layout.setVerticalSpacing(5);
        child(layout, 20);
        child(layout, 20);
        // 40 + 10 + 40 + 10 + 40 passes the 100 px width: the 40 px tall child opens line two.
        View tall = child(layout, 40);

        // The width is exactly 100 px and the height is unspecified, so the measured height is the
        // line heights plus the spacing between them.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
        // Line one is 20 px tall and the vertical spacing is 5 px, which puts line two's top at
        // 25. A line one raised to 40 px would put it at 45.
        assertEquals(25, tall.getTop());
        // 20 + 5 + 40 = 65.
        assertEquals(65, layout.getMeasuredHeight());
    }

    /**
     * Adds a 40 px wide child of the given height and returns it so that its position can be
     * checked.
     */
    private static View child(AutoFillFlowLayout layout, int height) {
        View view = new View(layout.getContext());
        layout.addView(view, new ViewGroup.LayoutParams(40, height));
        return view;
    }
}
