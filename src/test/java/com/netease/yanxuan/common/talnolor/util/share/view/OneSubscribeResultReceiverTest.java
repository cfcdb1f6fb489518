package com.netease.yanxuan.common.talnolor.util.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.netease.yanxuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneSubscribeResultReceiverTest {

    // WeChat's one-time subscribe answer, as the app broadcasts it, reaches the receiver that the
    // screen registered; Android hands the receiver the registering screen as its context.
    private static Activity answer(String openId) {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        OneSubscribeResultReceiver.sendSubscribeBroadcast(screen, openId);
        List<Intent> sent = shadowOf(screen.getApplication()).getBroadcastIntents();
        new OneSubscribeResultReceiver().onReceive(screen, sent.get(sent.size() - 1));
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void anAnswerWithTheUsersOpenIdShowsTheSecondStep() {
        answer("open-id-1");

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
        assertNotNull(alert.findViewById(R.id.open_wechat));
    }

    @Test
    public void anAnswerWithoutOpenIdOpensNoSubscribeStepWhileWeChatIsMissing() {
        answer("");

        // Only a toast tells the user; the first subscribe step needs WeChat.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
