package app.ui.dialog.builder;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.netease.yanxuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LotteryAlertBuilderTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    // The draw button shows the confirm text, so a tap on it reaches the confirm listener.
    @Test
    public void theLotteryButtonRunsTheConfirmListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        AlertDialog dialog = new LotteryAlertBuilder(activity)
                .setConfirmListener((d, id, position) -> clicked.add(id))
                .buildDialog();
        dialog.show();

        dialog.findViewById(R.id.btn_lottery).performClick();

        assertEquals(Collections.singletonList(R.id.btn_lottery), clicked);
    }
}
