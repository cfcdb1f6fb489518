package com.netease.yanxuan.module.shortvideo.yxvideo;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardAccountAction;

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
 * The short-video reward card's Alipay binding: it shows the card's tip and button; binding runs the
 * bind step and closing runs only the close step, each closing the card.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoBindAliPayDialogTest {

    private static VideoBindAliPayDialog show(FragmentActivity video, List<String> steps) {
        CardAccountAction card = new CardAccountAction();
        card.actionTipTitle = "Bind Alipay";
        card.actionBtnText = "Bind now";
        VideoBindAliPayDialog bind = VideoBindAliPayDialog.Companion.newInstance(card,
                () -> { steps.add("close"); return Unit.INSTANCE; },
                () -> { steps.add("bind"); return Unit.INSTANCE; });
        bind.showNow(video.getSupportFragmentManager(), "bind");
        return bind;
    }

    @Test
    public void bindRunsTheBindStepCloseOnlyTheCloseStep() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity video = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> steps = new ArrayList<>();

        VideoBindAliPayDialog bind = show(video, steps);
        assertEquals("Bind Alipay", bind.binding.actionTipTitle.getText().toString());
        assertEquals("Bind now", bind.binding.bindBtn.getText().toString());
        bind.binding.bindBtnContainer.performClick();
        video.getSupportFragmentManager().executePendingTransactions();
        assertFalse(bind.isAdded());

        VideoBindAliPayDialog again = show(video, steps);
        again.binding.close.performClick();
        video.getSupportFragmentManager().executePendingTransactions();
        assertFalse(again.isAdded());
        assertEquals("[bind, close]", steps.toString());
    }
}
