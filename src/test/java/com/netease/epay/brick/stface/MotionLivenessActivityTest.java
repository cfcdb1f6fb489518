package com.netease.epay.brick.stface;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.epay.verifysdk.ui.FaceRecognizeStActivity;
import com.netease.epay.verifysdk.util.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face check's motion screen with its MotionStepControlFragment (the row of motions to make).
 */
// The check runs in a plain Application, as the SDK's other tests do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class MotionLivenessActivityTest {

    // The motion screen as the begin page starts it, with the motions the server asked for (0 blink, 1 mouth, 2 yaw, 3 nod).
    private static FaceRecognizeStActivity check(int... motions) {
        Activity begin = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_sequences", motions);
        ActivityLauncher.launch(begin, FaceRecognizeStActivity.class, bundle);
        Intent intent = shadowOf(begin).getNextStartedActivity();
        return Robolectric.buildActivity(FaceRecognizeStActivity.class, intent).setup().get();
    }

    @Test
    public void theCheckShowsItsMotionsAndTakesFramesFromTheFirstMotionOn() {
        FaceRecognizeStActivity check = check(2, 0, 1, 3);

        assertEquals(4, check.mMotionStepControlFragment.stepBeans.size());
        assertEquals(check.getString(R.string.epaystface_common_yaw_description), check.mTipsView.getText().toString());
        assertEquals(0, check.mCurrentMotionIndex);
        assertTrue(check.mStartInputData);
    }

    /** One to three motions: each count has its own bar, naming each motion in order. */
    @Test
    public void fewerMotionsShowABarOfTheirCount() {
        int[] names = {R.string.epaystface_common_nod_tag, R.string.epaystface_common_blink_tag, R.string.epaystface_common_mouth_tag};
        int[] views = {R.id.txt_step_one, R.id.txt_step_two, R.id.txt_step_three};
        for (int count = 1; count <= 3; count++) {
            FaceRecognizeStActivity check = check(java.util.Arrays.copyOf(new int[]{3, 0, 1}, count));
            View bar = check.mMotionStepControlFragment.getView();
            for (int i = 0; i < 3; i++) {
                TextView name = bar.findViewById(views[i]);
                if (i < count) {
                    assertEquals(check.getString(names[i]), name.getText().toString());
                } else {
                    assertNull(name);
                }
            }
        }
    }
}
