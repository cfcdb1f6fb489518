/*
 * Checks on Robolectric that the shared loading-dialog manager puts a BigLoadingDialog with the
 * given text into a FragmentActivity and that a single dismiss removes it, even after two shows.
 * Each test builds the app context and initializes Fresco before building the activity. After
 * every show or dismiss it idles the main looper, so that work posted there has run before the
 * fragment manager is queried.
 */
package com.netease.yanxuan.module.pay.dialog;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.context.AppContextInitializer;
import app.dialog4.LoadingDialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// The dialog runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BigLoadingDialogTest {

    @Test
    public void thePayLoadingDialogShowsItsTextUntilItIsDismissed() {
        new AppContextInitializer(RuntimeEnvironment.getApplication());
        // The app's start sets up Fresco, which the dialog's image view needs.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The two nulls are passed as they stand; only the text is checked, on the dialog's
        // binding.
        LoadingDialogManager.INSTANCE.show(activity, null, null, "正在支付");
        ShadowLooper.idleMainLooper();
        // The cast throws if the fragment under this tag is not a BigLoadingDialog, and the next
        // line throws if no fragment was found.
        BigLoadingDialog dialog = (BigLoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("正在支付", dialog.getBinding().loadingTxt.getText().toString());

        LoadingDialogManager.INSTANCE.dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    }

    // Shown twice before the payment answers, one dismiss still takes every loading dialog away.
    @Test
    public void aLoadingDialogShownTwiceIsGoneAfterOneDismiss() {
        new AppContextInitializer(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Each pass idles the looper, so the second show meets a dialog that is already showing.
        for (int i = 0; i < 2; i++) {
            LoadingDialogManager.INSTANCE.show(activity, null, null, "正在支付");
            ShadowLooper.idleMainLooper();
        }
        LoadingDialogManager.INSTANCE.dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));
    }
}
