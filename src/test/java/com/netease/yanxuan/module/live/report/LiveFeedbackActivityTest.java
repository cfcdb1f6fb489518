package com.netease.yanxuan.module.live.report;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import router.SchemeRouter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live video feedback form: one reason at a time, and the submit button only once a reason and
 * a picture are chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedbackActivityTest {

    private static boolean checked(ViewGroup rows, int row) {
        return ((CheckBox) rows.getChildAt(row).findViewById(R.id.cb_feedback)).isChecked();
    }

    @Test
    public void submitNeedsOneReasonAndAPicture() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, LiveFeedbackActivity.ROUTER_URL);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LiveFeedbackActivity page = Robolectric.buildActivity(LiveFeedbackActivity.class, intent).setup().get();
        ViewGroup rows = page.findViewById(R.id.ll_contents_container);
        assertFalse(page.findViewById(R.id.button).isEnabled());

        rows.getChildAt(0).performClick();
        assertTrue(checked(rows, 0));
        assertFalse(page.findViewById(R.id.button).isEnabled());
        rows.getChildAt(1).performClick();
        assertFalse(checked(rows, 0));
        assertTrue(checked(rows, 1));

        PhotoInfo photo = new PhotoInfo();
        photo.filePath = "/sdcard/DCIM/live.jpg";
        List<PhotoInfo> picked = new ArrayList<>();
        picked.add(photo);
        // the picker hands its result back to the presenter the screen registered with it
        ((LiveFeedbackPresenter) page.presenter).onImagePickFinished(null, picked);
        assertTrue(page.findViewById(R.id.button).isEnabled());
    }
}
