/*
 * Checks that AverageFlowLayout, set to two fixed columns, measures each row by its own children.
 * A 40 px child that starts row two must leave row one at 20 px.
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
public class AverageFlowLayoutTest {

    @Test
    public void aTallerChildOpeningARowDoesNotHeightenTheRowBefore() {
        AverageFlowLayout layout = new AverageFlowLayout(RuntimeEnvironment.getApplication());
        // Two columns per row, so with three children the third one goes to row two.
        layout.setMaxFixedColumns(2);
        layout.setVerticalSpacing(5);
        child(layout, 20);
        child(layout, 20);
        // The third child opens row two.
        child(layout, 40);

        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Row one is 20, the spacing is 5 and row two is 40. No horizontal spacing is set, because
        // only heights are checked.
        assertEquals(20 + 5 + 40, layout.getMeasuredHeight());
    }

    /**
     * Each child is 40 px wide; only its height changes from call to call.
     */
    private static void child(AverageFlowLayout layout, int height) {
        layout.addView(new View(layout.getContext()), new ViewGroup.LayoutParams(40, height));
    }
}
