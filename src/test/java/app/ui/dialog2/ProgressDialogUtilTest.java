package app.ui.dialog2;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.dialog.LoadingDialogHelper;

import static org.junit.Assert.assertTrue;

/** The loading dialog with a line of text that LoadingDialogHelper.showLoadingText shows. */
@RunWith(RobolectricTestRunner.class)
public class ProgressDialogUtilTest {

    @Test
    public void loadingDialogWithoutTextStillShows() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogHelper.showLoadingText(activity, -1, false);
        assertTrue(ProgressDialogUtil.isLoadingShowing(activity));
    }
}
