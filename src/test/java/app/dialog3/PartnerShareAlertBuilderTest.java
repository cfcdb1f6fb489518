package app.dialog3;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.httptask.comment.PartnerMomentVO;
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
public class PartnerShareAlertBuilderTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    // The share button shows the confirm text, so a tap on it reaches the confirm listener.
    @Test
    public void theShareButtonRunsTheConfirmListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        PartnerShareAlertBuilder builder = new PartnerShareAlertBuilder(activity);
        PartnerMomentVO moment = new PartnerMomentVO();
        moment.url = "http://127.0.0.1:9/moment.png";
        builder.setMoment(moment);
        AlertDialog dialog = builder.setConfirmListener((d, id, position) -> clicked.add(id)).createDialog();
        dialog.show();

        dialog.findViewById(R.id.partner_share_lottery).performClick();

        assertEquals(Collections.singletonList(R.id.partner_share_lottery), clicked);
    }
}
