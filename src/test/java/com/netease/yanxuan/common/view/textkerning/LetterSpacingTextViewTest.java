/*
 * Checks that LetterSpacingTextView, when built from an attribute set carrying android:text, keeps
 * that text.
 */
package com.netease.yanxuan.common.view.textkerning;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// The view runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class LetterSpacingTextViewTest {

    @Test
    public void textFromTheLayoutIsKept() {
        // The attribute set sends the text through the constructor that layout inflation uses,
        // instead of through setText.
        LetterSpacingTextView view = new LetterSpacingTextView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "abc").build());
        assertEquals("abc", view.getText().toString());
    }
}
