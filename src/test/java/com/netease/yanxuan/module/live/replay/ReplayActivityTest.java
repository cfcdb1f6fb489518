package com.netease.yanxuan.module.live.replay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.netease.talnolor.module.live.request.replay.QueryReplayVO;
import com.netease.talnolor.module.live.request.replay.ReplayLiveVo;
import com.netease.yanxuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A live room's replay, opened by its router URL: a room without a replay tells that the video is gone
 * and offers no retry, more lives are offered when the answer says so, and close leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {

    @Test
    public void roomWithoutReplayTellsTheVideoIsGone() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, ReplayActivity.ROUTER_URL + "?id=9&type=1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ReplayActivity.class.getName(), intent.getComponent().getClassName());
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        QueryReplayVO answer = new QueryReplayVO();
        answer.setHasReplay(false);
        answer.setMoreLive(true);
        answer.setReplayInfo(new ReplayLiveVo());
        // the replay query's answer
        replay.render(answer);

        assertTrue(replay.binding.stateLayout.getRoot().isShown());
        assertFalse(replay.binding.stateLayout.errorRetry.isShown());
        assertEquals(replay.getString(R.string.live_video_dismiss),
                ((TextView) replay.findViewById(R.id.error_info)).getText().toString());
        assertTrue(replay.findViewById(R.id.btn_more_live).isShown());
        assertFalse(replay.findViewById(R.id.go_back_live_btn).isShown());

        replay.findViewById(R.id.close_live).performClick();
        assertTrue(replay.isFinishing());
    }
}
