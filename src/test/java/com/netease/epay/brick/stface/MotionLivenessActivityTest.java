package com.netease.epay.brick.stface;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.netease.epay.verifysdk.ui.FaceRecognizeStActivity;
import com.netease.epay.verifysdk.util.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face check's motion screen with its MotionStepControlFragment (the row of motions to make).
 */
// The check runs in a plain Application, as the SDK's other tests do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class MotionLivenessActivityTest {

    @Test
    public void theCheckShowsItsMotionsAndTakesFramesFromTheFirstMotionOn() {
        Activity begin = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.launch(begin, FaceRecognizeStActivity.class, null);
        Intent intent = shadowOf(begin).getNextStartedActivity();
        FaceRecognizeStActivity check = Robolectric.buildActivity(FaceRecognizeStActivity.class, intent).setup().get();

        assertEquals(4, check.mMotionStepControlFragment.stepBeans.size());
        assertEquals(check.getString(R.string.epaystface_common_blink_description), check.mTipsView.getText().toString());
        assertEquals(0, check.mCurrentMotionIndex);
        assertTrue(check.mStartInputData);
    }
}
