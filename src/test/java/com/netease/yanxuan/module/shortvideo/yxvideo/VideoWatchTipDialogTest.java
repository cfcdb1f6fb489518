package com.netease.yanxuan.module.shortvideo.yxvideo;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shortvideo.yxvideo.model.CardNormalAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The short-video task card's tip: it shows the task's title and button, and its button runs the task and closes. */
@RunWith(RobolectricTestRunner.class)
public class VideoWatchTipDialogTest {

    @Test
    public void buttonRunsTheTaskOnceAndCloses() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardNormalAction card = new CardNormalAction();
        card.actionTitle = "Watch 3 videos";
        card.actionBtnText = "Go";
        AtomicInteger ran = new AtomicInteger();
        VideoWatchTipDialog tip = VideoWatchTipDialog.Companion.newInstance(card, () -> {
            ran.incrementAndGet();
            return Unit.INSTANCE;
        });
        tip.showNow(host.getSupportFragmentManager(), "tip");

        assertEquals("Watch 3 videos", ((TextView) tip.requireView().findViewById(R.id.title)).getText().toString());
        TextView button = tip.requireView().findViewById(R.id.watchVideoBtn);
        assertEquals("Go", button.getText().toString());
        button.performClick();
        host.getSupportFragmentManager().executePendingTransactions();

        assertEquals(1, ran.get());
        assertFalse(tip.isAdded());
    }
}
