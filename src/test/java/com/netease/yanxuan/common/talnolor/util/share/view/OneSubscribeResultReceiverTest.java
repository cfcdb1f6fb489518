package com.netease.yanxuan.common.talnolor.util.share.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import com.netease.yanxuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void anAnswerWithoutOpenIdReopensTheFirstStepWhileWeChatIsInstalled() throws Exception {
        // WeChat is installed, signed as the WeChat SDK checks it
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        Activity screen = answer("");

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert != null && alert.isShowing());
        TextView title = alert.findViewById(com.sdk.R.id.title);
        // the user came back without subscribing: the step asks again, as after giving up
        assertEquals(screen.getString(R.string.dialog_wechat_subscribe_step_one_cancel_text_title), title.getText().toString());
    }
}
