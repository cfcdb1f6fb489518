package com.netease.share.platforms.wxapi;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    // WeChat asks the apps that use it to register again (the manifest's receiver hears its refresh broadcast):
    // the app hands WeChat its app id through the WeChat SDK's registration broadcast.
    @Test
    public void weChatsRefreshRegistersTheAppWithWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat is installed, signed as the WeChat SDK checks it
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);

        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        ShadowLooper.idleMainLooper();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent register = sent.get(sent.size() - 1);
        assertEquals("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER", register.getAction());
        assertEquals(app.getPackageName(), register.getStringExtra("_mmessage_appPackage"));
        assertTrue(register.getStringExtra("_mmessage_content").startsWith("weixin://registerapp?appid="));
    }
}
