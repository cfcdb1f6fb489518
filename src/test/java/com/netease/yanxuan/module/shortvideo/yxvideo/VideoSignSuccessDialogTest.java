package com.netease.yanxuan.module.shortvideo.yxvideo;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignNormalVO;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.SignResultVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The short-video sign-in result: it shows the result's button; the button runs the confirm step,
 * then the card closes and runs its close step.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSignSuccessDialogTest {

    @Test
    public void confirmRunsConfirmThenCloses() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity video = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SignResultVO result = new SignResultVO();
        result.signNormalAction = new SignNormalVO();
        result.signNormalAction.actionSubtitle = "Transferred to your balance";
        result.signNormalAction.actionBtnText = "OK";
        List<String> steps = new ArrayList<>();
        VideoSignSuccessDialog done = VideoSignSuccessDialog.Companion.newInstance(result,
                () -> { steps.add("confirm"); return Unit.INSTANCE; },
                () -> { steps.add("close"); return Unit.INSTANCE; });
        done.showNow(video.getSupportFragmentManager(), "signed");

        assertEquals("Transferred to your balance", done.binding.transferTitle.getText().toString());
        assertEquals("OK", done.binding.bottomActionBtn.getText().toString());
        done.binding.bottomActionBtn.performClick();
        video.getSupportFragmentManager().executePendingTransactions();

        assertFalse(done.isAdded());
        assertEquals("[confirm, close]", steps.toString());
    }
}
