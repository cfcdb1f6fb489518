/*
 * Lays out three equal 40 by 20 px children in a 100 px wide FlowLayout. It first checks the wrap
 * positions and the measured height, then checks that a one-line limit drops the overflowing child
 * from both the height and the layout.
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
public class FlowLayoutTest {

    @Test
    public void childrenWrapIntoRowsAndMaxRowsHidesTheRest() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        layout.setHorizontalSpacing(10);
        layout.setVerticalSpacing(5);
        View first = child(layout);
        View second = child(layout);
        View third = child(layout);

        lay(layout);
        assertEquals(0, first.getLeft());
        // The first child's 40 px plus 10 px of horizontal spacing.
        assertEquals(50, second.getLeft());
        // 50 + 40 + 10 + 40 passes the 100 px width: the third child starts the second row.
        assertEquals(0, third.getLeft());
        // A 20 px row plus 5 px of vertical spacing.
        assertEquals(25, third.getTop());
        // Two rows: 20 + 5 + 20 = 45.
        assertEquals(45, layout.getMeasuredHeight());

        layout.setMaxLine(1);
        // Measures and lays out again with the same specs, so the new line limit is applied.
        lay(layout);
        // Only the first row's 20 px remains, with no spacing added below it.
        assertEquals(20, layout.getMeasuredHeight());
        // The hidden third child is laid out with no width.
        assertEquals(0, third.getWidth());
    }

    private static View child(FlowLayout layout) {
        View view = new View(layout.getContext());
        layout.addView(view, new ViewGroup.LayoutParams(40, 20));
        return view;
    }

    /**
     * The width is exactly 100 and the height is unspecified; the layout pass then uses the
     * measured height, so every child position is set.
     */
    private static void lay(FlowLayout layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
    }
}
