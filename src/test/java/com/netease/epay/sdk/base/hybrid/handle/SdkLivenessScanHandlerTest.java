package com.netease.epay.sdk.base.hybrid.handle;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;
import android.widget.TextView;

import com.netease.epay.brick.stface.R;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.face.ui.FaceTransparentActivity;
import com.netease.epay.sdk.h5c.ui.H5CWebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the pay pages run in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SdkLivenessScanHandlerTest {
    /** The key the SDK checks a session-less answer's sign with. */
    private static final String ANSWER_KEY = "QmvT6nQ~:iNVBf:gJ9^tv5lad";
    private final MockWebServer server = new MockWebServer();
    private final String serverUrl = SdkConfig.serverUrl;

    @After
    public void stop() throws Exception {
        SdkConfig.serverUrl = serverUrl;
        server.shutdown();
    }

    private static MockResponse signedAnswer(String json) throws Exception {
        String msg = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        byte[] digest = MessageDigest.getInstance("MD5").digest((msg + ANSWER_KEY).getBytes(StandardCharsets.UTF_8));
        String sign = String.format("%032X", new BigInteger(1, digest));
        return new MockResponse().setBody(new JSONObject().put("msg", msg).put("sign", sign).toString());
    }

    @Test
    public void aFaceCheckTheServerRefusesShowsItsMessageAndAnswersThePageWithTheFailure() throws Exception {
        server.enqueue(signedAnswer("{\"operationResp\":\"FD0001\",\"detailMsg\":\"今日验证次数已用完\"}"));
        server.start();
        SdkConfig.serverUrl = server.url("/epaysdk/").toString();
        // The app opens the SDK's H5 page through EpayHelper, which sets the SDK up first.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, "{\"url\":\"https://pay.example/liveness\"}");
        H5CWebViewActivity page = Robolectric.buildActivity(H5CWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("EPNB");

        bridge._callNative("{\"callbackId\":\"71\",\"command\":\"sdkLivenessScan\",\"data\":{\"msg\":{\"audit\":false}}}");
        ShadowLooper.idleMainLooper();
        FaceTransparentActivity check = Robolectric.buildActivity(FaceTransparentActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        // The face check asks the server for its settings, naming the check the page asked for.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/epaysdk/faceDetect_main_config.data", request.getPath());
        String msg = URLDecoder.decode(request.getBody().readUtf8().split("&")[1].substring("msg=".length()), "utf-8");
        JSONObject body = new JSONObject(new String(Base64.decode(msg, Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("verify_noAudit", body.getString("faceDetectBizType"));

        OnlyMessageFragment message = null;
        for (int i = 0; i < 500 && message == null; i++) {
            ShadowLooper.idleMainLooper();
            message = (OnlyMessageFragment) check.getSupportFragmentManager().findFragmentByTag("OnlyMessageFragment");
            Thread.sleep(20);
        }
        TextView text = message.getView().findViewById(R.id.tv_onlymsg_msg);
        assertEquals("今日验证次数已用完", text.getText().toString());

        message.getView().findViewById(R.id.btn_onlymsg_confirm_c).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(check.isFinishing());
        String answer = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('71',"));
        assertFalse(answer, answer.contains("\"retCode\":\"0\""));
    }
}
