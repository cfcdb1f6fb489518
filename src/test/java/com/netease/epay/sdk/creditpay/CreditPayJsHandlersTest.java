/*
 * Drives the credit pay's web page through its bridge commands under Robolectric, with a
 * MockWebServer answering every SDK request. Setup points SdkConfig.serverUrl at the server and
 * queues the answers that registration, the cookie and the installment URL need. It then builds
 * the loading activity and the pay page by hand, each from the intent the previous page started.
 * Each test adds answers to `answers` by path, sends a command with `call`, follows the pages it
 * opens with `next`, and reads back what the SDK posted (through `awaitSent`) and what the page
 * was told (through `pageAnswer`). The dispatcher runs on the server's own thread, so the shared
 * maps are concurrent and every check polls with `await`.
 */
package com.netease.epay.sdk.creditpay;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.ui.TwoButtonMessageFragment;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.creditpay.pay.CreditPayPayActivity;
import com.netease.epay.sdk.face.ui.FaceBeginStActivity;
import com.netease.epay.sdk.face.ui.FaceTransparentActivity;
import com.netease.epay.sdk.psw.find.ChooseVerificationFragment;
import com.netease.epay.sdk.psw.find.ForgetPwdActivity;
import com.netease.epay.sdk.psw.verifypwd.LongPwdFragment;
import com.netease.epay.sdk.psw.verifypwd.ShortPwdVerifyFragment;
import com.netease.epay.sdk.psw.verifypwd.VerifyPwdActivity;
import com.netease.epay.sdk.sms.FullPageSmsVerifyFragment;
import com.netease.epay.sdk.sms.SmsVerifyFragment;
import com.netease.epay.sdk.sms.VerifySmsActivity;
import com.netease.epay.verifysdk.util.HashUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.netease.yanxuan.Screens.await;
import static com.netease.yanxuan.Screens.awaitText;
import static com.netease.yanxuan.Screens.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The credit pay's page, as the app's NetEase pay (PayManager.startNeteasePay -> CreditPay.startPay) opens it, and the
 * checks its bridge commands start: the pay SDK's password, SMS and face pages, each sending its requests to the pay
 * server (a local stand-in) and answering the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditPayJsHandlersTest {
    /**
     * Session id the registration answer hands out; the requests after it carry it, and the
     * dispatcher signs their answers with the key HashUtil.shortenKey makes from it.
     */
    private static final String SESSION = "SESSION-0123456789abcdefghijklmn";
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which setup
     * starts and restore shuts down.
     */
    private final MockWebServer server = new MockWebServer();
    // Answers by the request's path end; each request's decoded body by the same key.
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Only the latest request to each path is kept, so a test that waits for a second request to
     * the same path first removes the entry, as the retry check does.
     */
    private final Map<String, JSONObject> sent = new ConcurrentHashMap<>();
    /**
     * Read when the instance is made, before setup points the static SdkConfig.serverUrl at the
     * server, so restore can put the earlier URL back for the classes that run after.
     */
    private final String serverUrl = SdkConfig.serverUrl;
    /**
     * Stays null if setup fails before building it, which restore checks before finishing it.
     */
    private CreditPayPayActivity page;

    @Before
    public void openThePayPage() throws Exception {
        // Pauses Robolectric's choreographer so frame callbacks wait for the test to idle the main
        // looper instead of running on their own.
        ShadowChoreographer.setPaused(true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // The key is the path with its prefix cut, e.g.
                    // "/epaysdk/quhua/url/installment.htm" gives "quhua/url/installment.htm", the
                    // form `answers` uses.
                    String path = request.getPath().substring("/epaysdk/".length());
                    // The form body's second field is taken as msg, e.g. "a=1&msg=eyJ..." yields
                    // "eyJ..." after URL decoding; a body with one field throws, and the catch
                    // answers 500.
                    String msg = URLDecoder.decode(request.getBody().readUtf8().split("&")[1].substring("msg=".length()), "utf-8");
                    // The msg is base64 of the request's JSON, whose fields (uuid, sessionId and
                    // the rest) the tests read back.
                    JSONObject body = new JSONObject(new String(Base64.decode(msg, Base64.DEFAULT), StandardCharsets.UTF_8));
                    // Stored before the answer lookup, so a request to a path with no answer is
                    // still seen by awaitSent.
                    sent.put(path, body);
                    String json = answers.get(path);
                    if (json == null) {
                        // A path with no queued answer gets 404, an error on the SDK's side rather
                        // than a reply it can read.
                        return new MockResponse().setResponseCode(404);
                    }
                    // Signed with the key of the request's session, as the SDK checks it.
                    String answer = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                    // Wraps the base64 answer in a JSON object with msg and sign, the sign being
                    // HashUtil.md5Concat of that text and the shortened session the request sent,
                    // so each answer matches the session of the request that asked for it.
                    return new MockResponse().setBody(new JSONObject().put("msg", answer)
                            .put("sign", HashUtil.md5Concat(answer, HashUtil.shortenKey(body.optString("sessionId")))).toString());
                } catch (Exception e) {
                    // Any failure in reading or answering becomes a 500 instead of an exception
                    // thrown out of the dispatcher.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        // The URL ends in "/epaysdk/", the prefix the dispatcher strips from each path.
        SdkConfig.serverUrl = server.url("/epaysdk/").toString();
        // These three answers carry the credit pay from its loading page to the pay page; device
        // registration also fixes SESSION as the session for the requests that follow.
        answers.put("device_regist.htm", "{\"operationResp\":\"000000\",\"sessionId\":\"" + SESSION + "\",\"accountId\":\"A1\"}");
        answers.put("get_cookie_by_token.htm", "{\"operationResp\":\"000000\",\"cookie\":\"C1\",\"cookieType\":\"NTES\"}");
        answers.put("quhua/url/installment.htm", "{\"operationResp\":\"000000\",\"url\":\"https://pay.example/quhua\"}");

        // As PayManager.startNeteasePay hands the signed-in user and the platform's sign to the credit pay.
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        // The result callback ignores events; the tests judge outcomes by the requests sent and
        // the pages shown.
        new CreditPay(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
            }
        }).startPay(checkout, new CreditPayInitParams(CreditPayInitParams.UserLoginDto.initWithToken("user@163.com", "token-1", "key-1"),
                "sign-1", "1767225600000", "yanxuan", "1765800000000"), "yanxuan", "A100");
        // startPay only records a started intent on the checkout activity; the loading activity is
        // built from it by hand.
        CreditPayActivity loading = Robolectric.buildActivity(CreditPayActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get();
        // The loading page starts the pay page only after its requests are answered, so this waits
        // for that intent before taking it.
        await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        page = Robolectric.buildActivity(CreditPayPayActivity.class, shadowOf(loading).getNextStartedActivity()).setup().get();
    }

    @After
    public void restore() throws Exception {
        // The user leaves the pay page: the credit pay ends, and with it its state and its hold on the SDK's exits.
        if (page != null) {
            page.finish();
        }
        // Drops any controller a test left registered, so the next test's commands start with
        // none.
        ControllerRouter.clearAllControllers();
        SdkConfig.serverUrl = serverUrl;
        server.shutdown();
    }

    // A bridge command as the page sends it (window.EPNB._callNative), with the platform's session the page holds and
    // the command's own keys and values.
    private void call(String command, String uuid, String... more) throws Exception {
        // The pay page shows its web view in a WebViewFragment; that web view holds the "EPNB"
        // interface the page's script calls.
        WebViewFragment web = (WebViewFragment) shown(page, WebViewFragment.class);
        // The fixed fields match what setup gave CreditPayInitParams (sign, platform id, times)
        // and the cookie and cookie type the get_cookie_by_token answer returned.
        JSONObject msg = new JSONObject().put("uuid", uuid).put("btnString", "确认").put("appPlatformId", "yanxuan")
                .put("platformTime", "1765800000000").put("sign", "sign-1").put("platformSignExpireTime", "1767225600000")
                .put("cookie", "C1").put("cookieType", "NTES");
        // `more` is read as key, value pairs: call("activatePay", "U5", "verify", "SHORTPWD") adds
        // verify=SHORTPWD; an odd count throws on the last key.
        for (int i = 0; i < more.length; i += 2) {
            msg.put(more[i], more[i + 1]);
        }
        JsBridge bridge = (JsBridge) shadowOf(web.webView).getJavascriptInterface("EPNB");
        // The callbackId is always "5", so the answer comes back as a call to executeCallbacks for
        // that id.
        bridge._callNative(new JSONObject().put("callbackId", "5").put("command", command)
                .put("data", new JSONObject().put("msg", msg)).toString());
        // Runs what the handler posted to the main thread, so the started activity or answer is
        // there when call returns.
        ShadowLooper.idleMainLooper();
    }

    private String pageAnswer() {
        // The bridge answers the page by loading a javascript: URL, so the last loaded URL is the
        // latest answer, or null before any.
        return shadowOf(((WebViewFragment) shown(page, WebViewFragment.class)).webView).getLastLoadedUrl();
    }

    private static Fragment shown(FragmentActivity activity, Class<?> type) {
        // Only the activity's top-level fragments are searched; the first of the type is returned,
        // or null if none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks so the wait does not consume the intent, then getNextStartedActivity takes it and
        // the activity is built and set up from it; a second call waits for the next start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Waits until a request to the path has been recorded and returns its decoded body.
     */
    private JSONObject awaitSent(String path) {
        await(() -> sent.containsKey(path));
        return sent.get(path);
    }

    /** ValidateShortPasswordHandler */
    @Test
    public void theShortPasswordIsCheckedByTheServerAndThePageHearsItPassed() throws Exception {
        // An answer with code 000000 and nothing more is enough for the check to pass.
        answers.put("security_validate.htm", "{\"operationResp\":\"000000\"}");
        // U1 is the uuid the SDK must echo in the request it sends.
        call("validateShortPassword", "U1");
        VerifyPwdActivity check = next(page, VerifyPwdActivity.class);
        await(() -> shown(check, ShortPwdVerifyFragment.class) != null);
        ShortPwdVerifyFragment grid = (ShortPwdVerifyFragment) shown(check, ShortPwdVerifyFragment.class);
        // Waiting for the link's text makes sure the grid's view is laid out before input.
        awaitText(grid.getView(), "Forgot password?");

        // No button is pressed after the six digits and the request is awaited at once, so a full
        // grid sends the check by itself.
        grid.passwordView.setText("123456");
        JSONObject request = awaitSent("security_validate.htm");
        assertEquals("U1", request.getString("uuid"));
        // Only the presence of validContent is checked, not its value.
        assertTrue(request.toString(), request.getJSONObject("shortPwdValidItem").has("validContent"));
        // Polls until the web view has been given the executeCallbacks answer, then requires
        // retCode "0" in it.
        await(() -> pageAnswer() != null && pageAnswer().contains("executeCallbacks"));
        assertTrue(pageAnswer(), pageAnswer().contains("\"retCode\":\"0\""));
    }

    /** ActivateThenPayHandler: the short password, then the pay in the session the check ran in; the server answers unpaid. */
    @Test
    public void aPayAfterTheShortPasswordGoesOutInTheCheckedSessionAndAnUnpaidAnswerOffersARetry() throws Exception {
        // The pay SDK's own session for the check, other than the credit pay's.
        String checked = "CHECKED-0123456789abcdefghijklm";
        // Registering again after setup changes only later registrations: the check's own
        // registration gets `checked`, so the test can tell its session apart from SESSION.
        answers.put("device_regist.htm", "{\"operationResp\":\"000000\",\"sessionId\":\"" + checked + "\"}");
        answers.put("security_validate.htm", "{\"operationResp\":\"000000\"}");
        // An answer other than 000000 with a detailMsg, which the page shows along with a retry.
        answers.put("quhua/url/apply_and_pay.htm", "{\"operationResp\":\"099001\",\"detailMsg\":\"Not paid\"}");
        // The pay fields reach the request renamed: orderId as orderId, orderPlatformId as
        // plarfotmId, attachOrderId as quhuaSeqId; verify set to SHORTPWD opens the short-password
        // grid.
        call("activatePay", "U5", "verify", "SHORTPWD", "orderId", "A100", "orderPlatformId", "yanxuan-order",
                "attachOrderId", "Q7");
        VerifyPwdActivity check = next(page, VerifyPwdActivity.class);
        await(() -> shown(check, ShortPwdVerifyFragment.class) != null);
        ((ShortPwdVerifyFragment) shown(check, ShortPwdVerifyFragment.class)).passwordView.setText("123456");
        assertEquals(checked, awaitSent("security_validate.htm").getString("sessionId"));

        // The pay goes out after the check passes, and in the check's session rather than the
        // credit pay's.
        JSONObject pay = awaitSent("quhua/url/apply_and_pay.htm");
        assertEquals(checked, pay.getString("sessionId"));
        assertEquals("yanxuan-order", pay.getString("plarfotmId"));
        assertEquals("A100", pay.getString("orderId"));
        assertEquals("Q7", pay.getString("quhuaSeqId"));
        // The dialog is a TwoButtonMessageFragment on the pay page; its text is read from the
        // dialog window's decor view.
        await(() -> shown(page, TwoButtonMessageFragment.class) != null);
        View dialog = ((TwoButtonMessageFragment) shown(page, TwoButtonMessageFragment.class)).getDialog().getWindow().getDecorView();
        awaitText(dialog, "Not paid");
        awaitText(dialog, page.getString(R.string.epaysdk_retry));
        // The retry sends the pay again, in the same session.
        sent.remove("quhua/url/apply_and_pay.htm");
        // Tapping retry must post the same pay again; because of the removal above, awaitSent only
        // returns once the new request arrives.
        tapDialogButton(page.getString(R.string.epaysdk_retry));
        assertEquals(checked, awaitSent("quhua/url/apply_and_pay.htm").getString("sessionId"));
    }

    /** ResetPwdController from the short password's page: the server's ways to prove the user, then the chosen SMS page. */
    @Test
    public void aForgottenPasswordOffersTheServersWaysAndTheSmsWayShowsTheMobile() throws Exception {
        // SMS is listed first, so it fills the first row of the choice page.
        answers.put("query_valid_methods.htm", "{\"operationResp\":\"000000\",\"resultList\":[\"SMS\",\"FACE_DETECT\"]}");
        // The masked mobile the SMS page puts in its prompt.
        answers.put("get_account_info.htm", "{\"operationResp\":\"000000\",\"accountInfo\":{\"mobile\":\"138****0000\"}}");
        call("validateShortPassword", "U1");
        VerifyPwdActivity check = next(page, VerifyPwdActivity.class);
        await(() -> shown(check, ShortPwdVerifyFragment.class) != null);
        // tvForgetPwd is the grid page's forgot-password link.
        shown(check, ShortPwdVerifyFragment.class).getView().findViewById(com.netease.epay.sdk.psw.R.id.tvForgetPwd).performClick();

        ForgetPwdActivity forget = next(check, ForgetPwdActivity.class);
        // The SMS option's text shows once the choice page has the server's methods, by which time
        // the query has been recorded.
        awaitText(forget.getWindow().getDecorView(), forget.getString(com.netease.epay.sdk.psw.R.string.epaysdk_psw_verify_sms_card));
        assertTrue(sent.containsKey("query_valid_methods.htm"));
        // rlFirst is the first row, SMS here.
        shown(forget, ChooseVerificationFragment.class).getView().findViewById(com.netease.epay.sdk.psw.R.id.rlFirst).performClick();

        VerifySmsActivity sms = next(forget, VerifySmsActivity.class);
        await(() -> shown(sms, FullPageSmsVerifyFragment.class) != null);
        // The prompt is the format string filled with the code's name and the masked mobile.
        awaitText(sms.getWindow().getDecorView(), sms.getString(com.netease.epay.sdk.psw.R.string.epaysdk_xx_will_send2_xx,
                sms.getString(com.netease.epay.sdk.psw.R.string.epaysdk_sms_verify_code), "138****0000"));
    }

    /** ValidateLongPasswordHandler */
    @Test
    public void theLongPasswordIsSentAsItsDigest() throws Exception {
        answers.put("security_validate.htm", "{\"operationResp\":\"000000\"}");
        // validateLongPassword opens a text form instead of the grid.
        call("validateLongPassword", "U2");
        VerifyPwdActivity check = next(page, VerifyPwdActivity.class);
        await(() -> shown(check, LongPwdFragment.class) != null);
        LongPwdFragment form = (LongPwdFragment) shown(check, LongPwdFragment.class);
        form.pwdInput.setText("secret");
        // Unlike the grid, the form sends only when btn_done is pressed.
        form.getView().findViewById(com.netease.epay.sdk.psw.R.id.btn_done).performClick();

        JSONObject request = awaitSent("security_validate.htm");
        assertEquals("U2", request.getString("uuid"));
        // The password goes out as HashUtil.md5Hex of what was typed, the digest of "secret" here,
        // not the text itself.
        assertEquals(HashUtil.md5Hex("secret"), request.getJSONObject("pwdValidItem").getString("validContent"));
    }

    /** ValidateProtectMobileHandler */
    @Test
    public void theProtectedMobileGetsACodeAndTheCodeIsChecked() throws Exception {
        answers.put("get_account_info.htm", "{\"operationResp\":\"000000\",\"accountInfo\":{\"mobile\":\"138****0000\"}}");
        // The code is sent as soon as the SMS page opens.
        answers.put("send_auth_code.htm", "{\"operationResp\":\"000000\"}");
        answers.put("security_validate.htm", "{\"operationResp\":\"000000\"}");
        call("validateProtectMobile", "U3");
        VerifySmsActivity check = next(page, VerifySmsActivity.class);
        await(() -> shown(check, SmsVerifyFragment.class) != null);
        SmsVerifyFragment sms = (SmsVerifyFragment) shown(check, SmsVerifyFragment.class);
        // The send asks for smsType MOBILE_SMS.
        assertEquals("MOBILE_SMS", awaitSent("send_auth_code.htm").getString("smsType"));
        awaitText(sms.getView(), check.getString(com.netease.epay.sdk.psw.R.string.epaysdk_vcode_sent2_phone_) + "138****0000");

        sms.smsInput.setText("654321");
        // The code goes out as typed, in protectSmsValidItem, once btn_done is pressed.
        sms.getView().findViewById(com.netease.epay.sdk.psw.R.id.btn_done).performClick();
        JSONObject request = awaitSent("security_validate.htm");
        assertEquals("U3", request.getString("uuid"));
        assertEquals("654321", request.getJSONObject("protectSmsValidItem").getString("validContent"));
    }

    /** ValidateProtectMobileHandler: the user closes the SMS page before the code's answer comes, which then finds no page. */
    @Test
    public void theCodesAnswerAfterTheSmsPageIsClosedIsDropped() throws Exception {
        answers.put("get_account_info.htm", "{\"operationResp\":\"000000\",\"accountInfo\":{\"mobile\":\"138****0000\"}}");
        answers.put("send_auth_code.htm", "{\"operationResp\":\"000000\"}");
        // Held until the SMS page is closed, so the code's answer cannot arrive before that.
        CountDownLatch closed = new CountDownLatch(1);
        // The setup dispatcher still records the request and builds the answer; the wrapper only
        // delays returning it.
        Dispatcher answering = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse response = answering.dispatch(request);
                if (request.getPath().endsWith("send_auth_code.htm")) {
                    // Waits at most 10 seconds, then answers anyway.
                    closed.await(10, TimeUnit.SECONDS);
                }
                return response;
            }
        });
        call("validateProtectMobile", "U5");
        VerifySmsActivity check = next(page, VerifySmsActivity.class);
        await(() -> shown(check, SmsVerifyFragment.class) != null);
        SmsVerifyFragment sms = (SmsVerifyFragment) shown(check, SmsVerifyFragment.class);
        // The send has reached the server, so its answer is still pending when the page closes.
        awaitSent("send_auth_code.htm");
        // The close button's listener is called directly, with no view.
        sms.closeListener.onClick(null);
        ShadowLooper.idleMainLooper();
        assertTrue(check.isFinishing());

        // Releases the held answer to the SDK.
        closed.countDown();
        // No running calls on the shared OkHttp client's dispatcher means the answer has been
        // delivered.
        await(() -> HttpClient.InstanceHolder.getClient(null).dispatcher().runningCallsCount() == 0);
        // Runs the answer's main-thread work, which must find the fragment gone and leave it so.
        ShadowLooper.idleMainLooper();
        assertFalse(sms.isAdded());
    }

    /** ValidateFaceDetectHandler */
    @Test
    public void theFaceCheckStartsWithTheServersChannelAndTheMaskedName() throws Exception {
        // suggestChannel ST leads to FaceBeginStActivity.
        answers.put("faceDetect_main_config.data", "{\"operationResp\":\"000000\",\"suggestChannel\":\"ST\",\"livenessSeq\":\"blink\"}");
        // The real name arrives in full; the begin page masks it.
        answers.put("get_identity_info.htm", "{\"operationResp\":\"000000\",\"identityInfo\":{\"trueName\":\"张三\"}}");
        call("validateFaceDetect", "U4");
        FaceTransparentActivity loading = next(page, FaceTransparentActivity.class);
        // A face check from this command asks for the settings with faceDetectBizType "verify".
        assertEquals("verify", awaitSent("faceDetect_main_config.data").getString("faceDetectBizType"));
        FaceBeginStActivity begin = next(loading, FaceBeginStActivity.class);
        TextView hint = begin.findViewById(com.netease.epay.sdk.face.R.id.tvConfirmHint);
        // For "张三" the hint shows "*三": the first character is masked and the last kept.
        assertTrue(hint.getText().toString(), hint.getText().toString().contains("*三"));
    }
}
