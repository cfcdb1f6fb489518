/*
 * Tests the path a link share takes. The share screen is started from a caller activity, and the
 * test builds it from the intent Robolectric recorded. The platform's result is broadcast and then
 * handed to the screen's receiver by hand, which reaches the listener passed at the start. The
 * listener's calls are collected in a list, so the test can check both what was reported and that
 * the screen finished.
 */
package com.netease.yanxuan.common.talnolor.util.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareUrlParamsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentShareActivityTest {

    // A page shares a link as the goods detail does: the share screen shows the platforms; the
    // platform's answer, broadcast inside the app, reaches the sharing page's listener and closes
    // the screen.
    @Test
    public void sharingALinkShowsThePlatformsAndHandsThePlatformsAnswerToTheSharingPage() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // A plain activity is enough as the caller; it only needs to start the share screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        ShareUrlParamsModel link = new ShareUrlParamsModel();
        link.title = "title";
        link.content = "content";
        link.shareUrl = "https://share.example/item?id=1";
        FragmentShareActivity.shareUrl(caller, link, new ShareListener() {
            @Override
            public void onShareSuccess(String platformType, int funcType, String shareType, int shareFrom) {
                results.add("success " + platformType);
            }

            @Override
            public void onShareFailed(String platformType, int funcType, String shareType, int shareFrom, int errorCode, String errorMsg) {
                results.add("failed " + platformType);
            }

            @Override
            public void onShareBtnClicked(String platformType, int funcType, String shareType, ShareFrom shareFrom) {
            }
        }, com.netease.yanxuan.common.talnolor.util.share.ShareFrom.SHARE_FROM_GOODS_DETAIL);
        // Robolectric records the start instead of running it, so the share screen has to be built
        // from this intent.
        Intent intent = shadowOf(caller).getNextStartedActivity();

        FragmentShareActivity screen = Robolectric.buildActivity(FragmentShareActivity.class, intent).setup().get();
        // Lets the screen's posted work run so the panel dialog gets shown.
        ShadowLooper.idleMainLooper();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The WeChat moments entry proves the panel lists the platforms.
        assertNotNull(panel.findViewById(R.id.osv_weixin_moment));

        // Result code 0 with platform "WEIXIN" is what the listener must report as a success.
        ShareResultReceiver.sendShareResult(screen, 0, "ok", "WEIXIN");
        // The last recorded broadcast is the one just sent; Robolectric records it, and the test
        // delivers it below.
        List<Intent> sent = shadowOf(screen.getApplication()).getBroadcastIntents();
        // Android hands a receiver the screen that registered it
        screen.mReceiver.onReceive(screen, sent.get(sent.size() - 1));
        ShadowLooper.idleMainLooper();

        // One success for WeChat, with no failure, shows the result reached the sharing page's
        // listener exactly once.
        assertEquals("[success WEIXIN]", results.toString());
        assertTrue(screen.isFinishing());
    }
}
