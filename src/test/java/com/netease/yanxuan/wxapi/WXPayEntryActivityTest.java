package com.netease.yanxuan.wxapi;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.pay.PayListener;
import com.netease.yanxuan.common.talnolor.util.pay.PayUtil;
import com.netease.yanxuan.common.talnolor.util.pay.QuickPayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    // An order paid by WeChat opens the WeChat pay screen with the server's pay parameters; on a
    // phone without WeChat the request can't be handed over: the order hears of the failure and
    // the screen closes.
    @Test
    public void withoutWeChatThePaymentFailsAtOnceAndTheScreenCloses() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        PayUtil.startWechatPay(order, "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}", new PayListener() {
            @Override
            public void onPaySuccess(@Nullable QuickPayInfo payInfo) {
                results.add("success");
            }

            @Override
            public void onPayFailed(String payName, int errorCode, @NonNull String errorMsg) {
                results.add(errorCode + " " + errorMsg);
            }
        });
        Intent intent = shadowOf(order).getNextStartedActivity();

        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        ShadowLooper.idleMainLooper();

        assertEquals("[-200 " + screen.getString(R.string.wechat_pay_call_failed_msg) + "]", results.toString());
        assertTrue(screen.isFinishing());
    }
}
