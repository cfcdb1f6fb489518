package com.netease.libs.uibase.view;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UIBlankViewTest {

    // A blank view made from code, as the consult list does, has no attributes: its action button is still found and hidden.
    @Test
    public void aBlankViewMadeFromCodeFindsAndHidesItsButton() {
        UIBlankView view = UIBlankView.create(RuntimeEnvironment.getApplication());

        assertEquals(View.GONE, view.actionButton.getVisibility());
    }
}
