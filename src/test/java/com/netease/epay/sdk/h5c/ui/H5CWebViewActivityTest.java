/*
 * Opens H5CWebViewActivity the way EpayHelper.execute launches it and sends bridge commands
 * straight into the "EPNB" JavaScript interface, reading each answer from the last javascript: URL
 * the web view loaded. `ask` sends a command and checks that the answer targets its callback id,
 * and `open` builds the container from the host's started intent. `openPlainPage` opens a plain
 * WebViewActivity, to show which commands need the container. Static state the tests change,
 * SdkConfig.serverUrl and BaseData.dataFromH5c, is reset after each one; only the face check
 * answers through the server, from a single queued reply.
 */
package com.netease.epay.sdk.h5c.ui;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.netease.epay.brick.stface.R;
import com.netease.epay.brick.stface.fragment.OnlyMessageFragment;
import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.ui.WebViewActivity;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.controller.ControllerCallback;
import com.netease.epay.sdk.controller.ControllerResult;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.face.ui.FaceTransparentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's H5 container (H5CWebViewActivity): its own bridge commands (H5CController registers them)
 * and the SDK's common ones, each asked by the page that the app opens through EpayHelper.
 */
// The pay pages run in a plain Application, as the SDK's other bridge tests do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class H5CWebViewActivityTest {
    /** The key the SDK checks a session-less answer's sign with. */
    private static final String ANSWER_KEY = "QmvT6nQ~:iNVBf:gJ9^tv5lad";
    /**
     * Read before any test changes the static URL, so restore can put it back.
     */
    private final String serverUrl = SdkConfig.serverUrl;
    private final MockWebServer server = new MockWebServer();

    @After
    public void restore() throws Exception {
        SdkConfig.serverUrl = serverUrl;
        // Static and set by setDataFromH5C, so it is cleared for the tests that follow.
        BaseData.dataFromH5c = null;
        server.shutdown();
    }

    private static String ask(WebView webView, String id, String command, String msg) {
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("EPNB");
        // msg is inserted as raw JSON text, so it must be an object such as "{}".
        bridge._callNative("{\"callbackId\":\"" + id + "\",\"command\":\"" + command + "\",\"data\":{\"msg\":" + msg + "}}");
        // Runs the main-thread work the command posted, so the answer has been loaded when it is
        // read.
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(webView).getLastLoadedUrl();
        // Every answer must call executeCallbacks with the same id: id "81" gives
        // "javascript:window.EPNB.executeCallbacks('81',". A missing answer, or one for another
        // callback, fails here.
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('" + id + "',"));
        return answer;
    }

    /** The app opens an H5 business of the SDK through EpayHelper, which sets the SDK up first. */
    private static H5CWebViewActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // callingParam and pageInitData are what getH5cBasicInfo later gives back to the page.
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).execute(host, new JSONObject().put("url", "https://pay.example/cashier")
                .put("callingParam", new JSONObject().put("orderId", "A100"))
                .put("pageInitData", new JSONObject().put("amount", "12.50")).toString());
        // execute only records a started intent on the host; the container is built from it.
        return Robolectric.buildActivity(H5CWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** A plain web page of the SDK, opened from the container's page. */
    private static WebView openPlainPage(H5CWebViewActivity container) {
        // The new page is started from the application, not the container, so its intent is taken
        // from the application's started activities.
        ask(container.webView, "62", "openWebView", "{\"url\":\"https://pay.example/help\"}");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The WebViewFragment at the layout id holds the plain page's web view.
        return ((WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID)).webView;
    }

    /** GetH5cBasicInfoHandler: the page reads what the app opened it with; a page outside the container is refused. */
    @Test
    public void getH5cBasicInfoGivesThePageWhatTheAppOpenedItWith() throws Exception {
        H5CWebViewActivity container = open();
        String answer = ask(container.webView, "81", "getH5cBasicInfo", "{}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        // callingParam comes back under the key localCallingParam.
        assertTrue(answer, answer.contains("\"localCallingParam\":{\"orderId\":\"A100\"}"));
        assertTrue(answer, answer.contains("\"pageInitData\":{\"amount\":\"12.50\"}"));

        String plain = ask(openPlainPage(container), "82", "getH5cBasicInfo", "{}");
        // From a plain page the same command answers retCode 6.
        assertTrue(plain, plain.contains("\"retCode\":\"6\""));
        assertTrue(plain, plain.contains("webView is not H5cWebView"));
    }

    /** CertificateHandler: the device-certificate business is not among the SDK's controllers, so the install fails. */
    @Test
    public void certificateAFailedInstallIsAnsweredAndTheCallingParamsTellTheNextRead() throws Exception {
        WebView webView = open().webView;

        String answer = ask(webView, "91", "certificate", "{\"type\":\"install\"}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        // The command itself answers 0; the failure shows in installResult.
        assertTrue(answer, answer.contains("\"installResult\":false"));

        String basicInfo = ask(webView, "92", "getH5cBasicInfo", "{}");
        // The failed install shows in the next basic info as pay_hasCertificate false.
        assertTrue(basicInfo, basicInfo.contains("\"pay_hasCertificate\":false"));
    }

    /** CertificateHandler */
    @Test
    public void certificateASignatureWithNothingToSignIsRefusedWithCode3() throws Exception {
        String answer = ask(open().webView, "93", "certificate", "{\"type\":\"sign\"}");

        // A sign with no content to sign is refused with 3.
        assertTrue(answer, answer.contains("\"retCode\":\"3\""));
    }

    /** WxPayHandler: no pay channel is rebuilt, so the otherpay business is absent. */
    @Test
    public void wxPayWithoutTheWeChatPayChannelIsAnsweredWithCode7() throws Exception {
        String answer = ask(open().webView, "95", "wxPay", "{\"tn\":\"T-1\"}");

        assertTrue(answer, answer.contains("\"retCode\":\"7\""));
        // The answer names the missing controller.
        assertTrue(answer, answer.contains("ControllerRouter:otherpay"));
    }

    /** CloudPayHandler: the union channel goes through the same absent otherpay business. */
    @Test
    public void cloudPayWithoutThePayChannelIsAnsweredWithCode7() throws Exception {
        String answer = ask(open().webView, "97", "cloudPay", "{\"payToken\":\"P-1\"}");

        assertTrue(answer, answer.contains("\"retCode\":\"7\""));
        assertTrue(answer, answer.contains("ControllerRouter:otherpay"));
    }

    /** CphoneHandler */
    @Test
    public void cphoneIsAnsweredAtOnceWhileTheCheckRunsApart() throws Exception {
        String answer = ask(open().webView, "96", "cphone", "{\"payMethod\":\"quickpay\",\"quickPayId\":\"Q1\"}");

        // Answered 0 at once; the test does not wait for the check.
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    /** GetPerformanceInfoHandler: the container gets its offline-package hits; a plain page its times without them. */
    @Test
    public void getPerformanceInfoGivesTheContainerItsOfflinePackageHits() throws Exception {
        H5CWebViewActivity container = open();
        String answer = ask(container.webView, "61", "getPerformanceInfo", "{}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(answer, answer.contains("\"performance\""));
        // No offline package was used, so the container's hit count is 0.
        assertTrue(answer, answer.contains("\"offlinePkgInfo\":{\"ofpHitCount\":0"));

        String plain = ask(openPlainPage(container), "63", "getPerformanceInfo", "{}");
        assertTrue(plain, plain.contains("\"retCode\":\"0\""));
        // A plain page's answer leaves offlinePkgInfo out.
        assertFalse(plain, plain.contains("offlinePkgInfo"));
    }

    /** SetDataFromH5CHandler: the page leaves its data with the SDK. */
    @Test
    public void setDataFromH5CKeepsThePagesData() throws Exception {
        String answer = ask(open().webView, "98", "setDataFromH5C", "{\"dataFromH5c\":\"coupon=C9\"}");

        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        // Stored as sent in the static BaseData.dataFromH5c.
        assertEquals("coupon=C9", BaseData.dataFromH5c);
    }

    private static boolean secure(Activity page) {
        // True when the window's flags have FLAG_SECURE set.
        return (page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** SetNativeWindowFlagsHandler: only "Y" forbids screen capture, and any other value allows it again. */
    @Test
    public void setNativeWindowFlagsForbidsScreenCaptureOnlyForY() throws Exception {
        H5CWebViewActivity page = open();
        String answer = ask(page.webView, "95", "setNativeWindowFlags", "{\"forbidScreenCapture\":\"Y\"}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        assertTrue(secure(page));

        // Without forbidScreenCapture the flag stays as it was.
        ask(page.webView, "95", "setNativeWindowFlags", "{}");
        assertTrue(secure(page));

        // Lowercase "y" clears it, as only an exact "Y" sets it.
        ask(page.webView, "95", "setNativeWindowFlags", "{\"forbidScreenCapture\":\"y\"}");
        assertFalse(secure(page));
    }

    /** SetWindowHandler */
    @Test
    public void setWindowGivesALightStatusBarOnlyForLight() throws Exception {
        H5CWebViewActivity page = open();
        String answer = ask(page.webView, "95", "setWindow", "{\"statusBarStyle\":\"light\"}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        View decor = page.getWindow().getDecorView();
        // "light" sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        ask(page.webView, "95", "setWindow", "{\"statusBarStyle\":\"dark\"}");
        // Any other style, here "dark", clears it.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** ShowLoadingHandler and HideLoadingHandler: the loading stays until the page hides it. */
    @Test
    public void showLoadingStaysUntilHideLoading() throws Exception {
        H5CWebViewActivity page = open();
        String answer = ask(page.webView, "91", "showLoading", "{}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        // Five seconds of clock pass and the loading stays, so without a timeout nothing removes
        // it in that time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("netLoading"));

        answer = ask(page.webView, "91", "hideLoading", "{}");
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
        // 200 ms of clock lets the dismissal run in case it is posted rather than done at once.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("netLoading"));
    }

    /** ShowLoadingHandler: a loading with a timeout goes away by itself. */
    @Test
    public void showLoadingWithATimeoutGoesAwayByItself() throws Exception {
        H5CWebViewActivity page = open();
        // With timeout 1000 the loading shows at once and goes after 1000 ms; 1200 ms of idling
        // passes that point.
        ask(page.webView, "91", "showLoading", "{\"timeout\":1000}");
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("netLoading"));

        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("netLoading"));
    }

    /** BusinessResultHandler: the container's result closes its page and reaches the business's caller. */
    @Test
    public void businessResultClosesThePageAndReachesTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An array, so the anonymous callback can set the result.
        final ControllerResult[] result = new ControllerResult[1];
        // Routed straight to the h5c controller from the application, without EpayHelper, so the
        // caller's callback can be checked.
        ControllerRouter.route("h5c", app, new JSONObject().put("url", "https://pay.example/h5c"),
                new ControllerCallback() {
                    @Override
                    public void dealResult(ControllerResult controllerResult) {
                        result[0] = controllerResult;
                    }
                });
        // The container's intent is started from the application.
        H5CWebViewActivity page = Robolectric.buildActivity(H5CWebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        // type h5c with code 000000 makes a successful result that carries message as msg.
        String answer = ask(page.webView, "41", "businessResult", "{\"type\":\"h5c\",\"code\":\"000000\",\"message\":\"done\"}");

        assertTrue(result[0].isSuccess);
        assertEquals("done", result[0].msg);
        assertTrue(page.isFinishing());
        // The page is answered 0 as well as closed.
        assertTrue(answer, answer.contains("\"retCode\":\"0\""));
    }

    private static MockResponse signedAnswer(String json) throws Exception {
        String msg = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The sign is the MD5 of msg followed by ANSWER_KEY, the form used for an answer signed
        // without a session.
        byte[] digest = MessageDigest.getInstance("MD5").digest((msg + ANSWER_KEY).getBytes(StandardCharsets.UTF_8));
        // %032X on a positive BigInteger prints 32 uppercase hex digits and keeps leading zeros,
        // e.g. a digest starting with byte 0x0A prints "0A..." rather than "A...".
        String sign = String.format("%032X", new BigInteger(1, digest));
        return new MockResponse().setBody(new JSONObject().put("msg", msg).put("sign", sign).toString());
    }

    /**
     * SdkLivenessScanHandler: the face check asks the pay server (a local stand-in) for its settings; the
     * server's refusal is shown and the page hears the failure.
     */
    @Test
    public void sdkLivenessScanAFaceCheckTheServerRefusesShowsItsMessageAndAnswersTheFailure() throws Exception {
        // One queued answer, given to the first request, which the test then checks is the face
        // settings request.
        server.enqueue(signedAnswer("{\"operationResp\":\"FD0001\",\"detailMsg\":\"今日验证次数已用完\"}"));
        server.start();
        SdkConfig.serverUrl = server.url("/epaysdk/").toString();
        H5CWebViewActivity page = open();
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("EPNB");

        // audit false makes the request's faceDetectBizType "verify_noAudit".
        bridge._callNative("{\"callbackId\":\"71\",\"command\":\"sdkLivenessScan\",\"data\":{\"msg\":{\"audit\":false}}}");
        ShadowLooper.idleMainLooper();
        // The command starts FaceTransparentActivity from the container page.
        FaceTransparentActivity check = Robolectric.buildActivity(FaceTransparentActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        // Waits up to 10 seconds for the request.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/epaysdk/faceDetect_main_config.data", request.getPath());
        // Decodes the form body's second field, the base64 JSON msg.
        String msg = URLDecoder.decode(request.getBody().readUtf8().split("&")[1].substring("msg=".length()), "utf-8");
        JSONObject body = new JSONObject(new String(Base64.decode(msg, Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("verify_noAudit", body.getString("faceDetectBizType"));

        OnlyMessageFragment message = null;
        // Up to 500 rounds of 20 ms, about 10 seconds, idling the main looper each time, since the
        // answer arrives on a network thread and is shown from the main one.
        for (int i = 0; i < 500 && message == null; i++) {
            ShadowLooper.idleMainLooper();
            message = (OnlyMessageFragment) check.getSupportFragmentManager().findFragmentByTag("OnlyMessageFragment");
            Thread.sleep(20);
        }
        // R here is the face library's, whose layout the message uses.
        TextView text = message.getView().findViewById(R.id.tv_onlymsg_msg);
        assertEquals("今日验证次数已用完", text.getText().toString());

        // Confirming the message finishes the check and answers the page.
        message.getView().findViewById(R.id.btn_onlymsg_confirm_c).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(check.isFinishing());
        String answer = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('71',"));
        // The answer for callback 71 carries no retCode 0.
        assertFalse(answer, answer.contains("\"retCode\":\"0\""));
    }
}
