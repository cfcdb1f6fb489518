/*
 * Builds a DeliveryNumberLayout row from a fixed-width label, a long number and a fixed-size
 * action with a left margin, then measures it at an exact width. It checks that the number gets
 * exactly the width the other children leave. It also checks that both the number and the row are
 * as tall as the same text in a lone TextView measured at that width.
 */
package com.netease.yanxuan.module.refund.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

// The delivery number row: a label, the number and an action; a number too long for the row wraps beside the action.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryNumberLayoutTest {

    @Test
    public void aLongNumberWrapsBesideTheActionAndTheRowTakesItsHeight() {
        Context context = RuntimeEnvironment.getApplication();
        DeliveryNumberLayout row = new DeliveryNumberLayout(context, null);
        TextView label = new TextView(context);
        label.setText("No.");
        row.addView(label, new LinearLayout.LayoutParams(80, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView number = new TextView(context);
        // Two letters and 400 digits, far more than one line holds at 150 pixels, so the number
        // has to wrap.
        number.setText("SF" + "1234567890".repeat(40));
        row.addView(number, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(60, 20);
        actionParams.leftMargin = 10;
        row.addView(new View(context), actionParams);

        // The width is exactly 300 and the height is unbounded. The number's 150 is 300 − 80
        // (label) − 60 (action) − 10 (action's left margin).
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The number alone, at the width left to it, needs this height.
        TextView alone = new TextView(context);
        alone.setText(number.getText());
        alone.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(150, number.getMeasuredWidth());
        assertEquals(alone.getMeasuredHeight(), number.getMeasuredHeight());
        // The row is only as tall as the wrapped number, so it adds no height of its own.
        assertEquals(alone.getMeasuredHeight(), row.getMeasuredHeight());
    }
}
