package com.netease.yanxuan.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.talnolor.share.PlatformType;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import ht.org.greenrobot.eventbus2.Subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// WeChat answers the app by starting its WXEntryActivity with the answer in the Intent, as the WeChat SDK's
// message channel writes it (token, sender package, content and its checksum, then the answer's own bundle).
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final List<Boolean> payEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        EventBusManager.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBusManager.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(JsPayManager.UrmMiniWXPayEvent event) {
        payEvents.add(event.success);
    }

    private static WXEntryActivity answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_sdkVersion", 0x28000000);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_content", "weixin://sendresp?appid=wx");
        intent.putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a("weixin://sendresp?appid=wx", 0x28000000, "com.tencent.mm"));
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    // A share the user cancelled in WeChat: the app's share result goes out as a cancel of WeChat, the screen closes.
    @Test
    public void aShareAnswerBecomesTheAppsShareResult() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        WXEntryActivity screen = answer(resp);

        List<Intent> sent = shadowOf(screen.getApplication()).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.netease.yanxuan.share_receiver", result.getAction());
        assertEquals(1, result.getIntExtra("SHARE_RESULT_CODE_KEY", -1));
        assertEquals(screen.getString(R.string.share_cancel), result.getStringExtra("SHARE_RESULT_MSG_KEY"));
        assertEquals(PlatformType.WECHAT.toString(), result.getStringExtra("PLATFORM_TYPE_KEY"));
        assertTrue(screen.isFinishing());
    }

    // The pay mini program's answer: status 1 in its extMsg tells the paying page that the order is paid.
    @Test
    public void theMiniProgramsPayAnswerReachesThePayingPage() {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"status\":1}";

        answer(resp);

        assertEquals("[true]", payEvents.toString());
    }
}
