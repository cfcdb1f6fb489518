package com.netease.yanxuan.common.yanxuan.util.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.talnolor.share.model.ShareToolsParamsModel;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentShareActivityTest {

    // A link shared with tools, as the goods detail shares a goods of its own kinds (101, 102): the panel shows the
    // link and command-code tools and no third-party apps; the link tool closes the screen and hands the tap to the
    // sharing page.
    @Test
    public void aShareWithToolsShowsThemAndHandsAToolsTapToTheSharingPage() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> taps = new ArrayList<>();
        ShareUrlParamsModel link = new ShareUrlParamsModel();
        link.setTitle("title");
        link.setContent("content");
        link.setShareUrl("https://share.example/item?id=1");
        ShareToolsParamsModel tools = ShareToolsParamsModel.defaultModel();
        tools.setShowShareLink(true);
        tools.setShowCommandCode(true);
        tools.setShowThirdPartyApp(false);
        FragmentShareActivity.shareUrl(caller, link, tools, new ShareListener() {
            @Override
            public void onShareSuccess(String platformType, int funcType, String shareType, int shareFrom) {
            }

            @Override
            public void onShareFailed(String platformType, int funcType, String shareType, int shareFrom, int errorCode, String errorMsg) {
            }

            @Override
            public void onShareBtnClicked(String platformType, int funcType, String shareType, ShareFrom shareFrom) {
                taps.add(platformType);
            }
        }, ShareFrom.SHARE_FROM_GOODS_DETAIL);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        FragmentShareActivity screen = Robolectric.buildActivity(FragmentShareActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        assertNotNull(Screens.findText(panel.getWindow().getDecorView(), screen.getString(R.string.share_icon_copy)));
        assertNotNull(panel.findViewById(R.id.osv_commandcode));
        assertNotNull(panel.findViewById(R.id.osv_weixin_friend));
        assertNull(panel.findViewById(R.id.osv_weixin_moment));

        panel.findViewById(R.id.osv_copy).performClick();
        // the panel slides out frame by frame, then the screen closes
        for (int frame = 0; frame < 40; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertEquals("share_copy", taps.get(0));
        assertTrue(screen.isFinishing());
    }
}
