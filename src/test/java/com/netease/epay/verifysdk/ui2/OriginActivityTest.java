/*
 * Runs the face check's entry from EpayVerifyApi.faceRecognize on a bare FragmentActivity, through
 * OriginActivity, to FaceTransparentActivity. SdkConfig2's private baseUrl is pointed at a
 * MockWebServer by reflection. A dispatcher signs the registration answer with a fixed key and the
 * licence answer with the key DigestUtil2.extractKey takes from the registered session. Only the
 * first test also serves the licence file. answer and sent are the two halves of the wire format:
 * base64 JSON in msg with an MD5 sign going out, and the form's msg decoded back coming in. Frames
 * are paused before each test, and restore resets the base URL, both controllers, the callback,
 * the session and the cooldown, so each test starts as if fresh.
 */
package com.netease.epay.verifysdk.ui2;

import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.util.SharedPreferenceUtil;
import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.verifysdk.common.ApiCooldown;
import com.netease.epay.verifysdk.core.VerifyCallbacks;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.face.FaceController2;
import com.netease.epay.verifysdk.flow.LicenseStep;
import com.netease.epay.verifysdk.open.CallBack;
import com.netease.epay.verifysdk.open.EpayVerifyApi;
import com.netease.epay.verifysdk.open.InitParams;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.ui.FaceTransparentActivity;
import com.netease.epay.verifysdk.util.DigestUtil2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.netease.yanxuan.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face check's entry page, opened as the user page's FaceRecognitionManager opens it: it registers the device
 * with the verify server (a local stand-in), keeps the session it answers for the next requests, fetches the face
 * licence and then starts the face check's first page.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginActivityTest {
    /**
     * Fixed, so the test can derive the licence answer's sign key from it and check that the
     * licence request sends it back.
     */
    private static final String SESSION = "SESSION-0123456789abcdefghijklmn";
    private final MockWebServer server = new MockWebServer();
    private Field baseUrl;
    private Object defaultBaseUrl;

    @Before
    public void pauseFrames() {
        // Pauses Robolectric's choreographer before each test, so frames come only when something
        // advances them, not on their own while the tests wait.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void restore() throws Exception {
        if (baseUrl != null) {
            baseUrl.set(null, defaultBaseUrl);
        }
        ControllerRouter2.removeController(LicenseStep.class);
        ControllerRouter2.removeController(FaceController2.class);
        VerifyCallbacks.setCallBack(null);
        // Clears the session the registration stored, so the next test's registration starts
        // without one.
        SessionData.reset();
        // faceRecognize refuses a start inside the cooldown measured from lastCallTime, so without
        // this reset the next test's first start would be refused.
        ApiCooldown.lastCallTime = 0;
        server.shutdown();
    }

    // The server's answer as the SDK reads it: the JSON in base64, signed with the key of its session.
    private static MockResponse answer(JSONObject json, String key) {
        String msg = Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The body is built by concatenation; base64 and the digest's characters need no JSON
        // escaping.
        return new MockResponse().setBody("{\"msg\":\"" + msg + "\",\"sign\":\"" + DigestUtil2.md5WithSalt(msg, key) + "\"}");
    }

    // What the SDK sent: the form's msg, decoded.
    private static JSONObject sent(RecordedRequest request) throws Exception {
        // Form pairs are scanned by name rather than by position. substring(4) drops "msg=", then
        // the value is URL-decoded and base64-decoded into JSON. With no msg pair the method
        // returns null, and the caller's getString then throws.
        for (String pair : request.getBody().readUtf8().split("&")) {
            if (pair.startsWith("msg=")) {
                return new JSONObject(new String(Base64.decode(URLDecoder.decode(pair.substring(4), "utf-8"), Base64.DEFAULT), StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    @Test
    public void aFaceCheckRegistersTheDeviceFetchesTheLicenceInItsSessionAndStartsTheCheck() throws Exception {
        // A dispatcher, not a queue, so each path gets its own answer whatever order the SDK's
        // requests arrive in.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    if (request.getPath().endsWith("device_regist.htm")) {
                        // The registration is signed with a fixed key, as no session exists yet;
                        // its answer hands out SESSION and an account id.
                        return answer(new JSONObject().put("operationResp", "000000").put("sessionId", SESSION)
                                .put("accountId", "A1"), "<SIGN_KEY>");
                    }
                    if (request.getPath().endsWith("get_sensetime_license.data")) {
                        // This answer only passes the SDK's sign check if the SDK has switched to
                        // the key derived from the session the registration answered.
                        return answer(new JSONObject().put("operationResp", "000000").put("faceDetectLicenceInfo",
                                new JSONObject().put("licenceDownloadUrl", server.url("/lic/face.lic").toString())
                                        .put("licenceTime", "20260801")), DigestUtil2.extractKey(SESSION));
                    }
                    if (request.getPath().equals("/lic/face.lic")) {
                        // The file's content is not checked: only that it is fetched, and the
                        // update time the SDK stores for it.
                        return new MockResponse().setBody("licence");
                    }
                } catch (Exception e) {
                    // JSONObject.put throws a checked JSONException, which dispatch can't declare,
                    // so it is rethrown as an AssertionError.
                    throw new AssertionError(e);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        baseUrl = SdkConfig2.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        defaultBaseUrl = baseUrl.get(null);
        baseUrl.set(null, server.url("/sdk_api/v1/").toString());

        FragmentActivity mainPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InitParams params = new InitParams.Builder().platformId("yanxuan").verifyToken("token-1").build();
        CallBack callBack = new CallBack() {
            @Override
            public void result(Event event) {
            }
        };
        // As FaceRecognitionManager.startFaceRecognition asks for a face check on the main page.
        assertTrue(new EpayVerifyApi(mainPage).faceRecognize(params, callBack));
        // A second start inside the cooldown is refused.
        assertFalse(new EpayVerifyApi(mainPage).faceRecognize(params, callBack));

        // The entry page only runs once it is built from the intent faceRecognize recorded on the
        // main page's shadow.
        OriginActivity origin = Robolectric.buildActivity(OriginActivity.class,
                shadowOf(mainPage).getNextStartedActivity()).setup().get();

        // Registration, the licence, its file.
        await(() -> server.getRequestCount() == 3);
        // Requests are taken in arrival order, and the registration is the first of the three.
        JSONObject register = sent(server.takeRequest(10, TimeUnit.SECONDS));
        assertEquals("yanxuan", register.getString("platformId"));
        // The licence is asked for in the session that the registration answered, with the caller's token.
        RecordedRequest licence = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/sdk_api/v1/get_sensetime_license.data", licence.getPath());
        JSONObject asked = sent(licence);
        assertEquals(SESSION, asked.getString("sessionId"));
        assertEquals("token-1", asked.getString("token"));
        // The licence's answer passes the session's sign check: the file is fetched and kept.
        assertEquals("/lic/face.lic", server.takeRequest(10, TimeUnit.SECONDS).getPath());

        // OriginActivity finishes only after the licence step, so waiting for it makes the stored
        // value and the next launch ready to check.
        await(origin::isFinishing);
        // The stored update time is DigestUtil2.md5Hex of the answer's licenceTime, not the raw
        // value.
        assertEquals(DigestUtil2.md5Hex("20260801"), SharedPreferenceUtil.getString(origin, "shared_st_face_lic_file_updatetime", ""));
        // The transparent page is launched with the main page as context, so it shows up on the
        // main page's shadow, not on the entry page's.
        assertEquals(FaceTransparentActivity.class.getName(), shadowOf(mainPage).getNextStartedActivity().getComponent().getClassName());
    }

    // The licence file's server answers with an error: no error page is kept as the licence, and the check still starts.
    @Test
    public void aLicenceFileTheServerRefusesIsNotKept() throws Exception {
        // Same answers as the first test, except that the licence file's path is left to the 404
        // below.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    if (request.getPath().endsWith("device_regist.htm")) {
                        return answer(new JSONObject().put("operationResp", "000000").put("sessionId", SESSION)
                                .put("accountId", "A1"), "<SIGN_KEY>");
                    }
                    if (request.getPath().endsWith("get_sensetime_license.data")) {
                        return answer(new JSONObject().put("operationResp", "000000").put("faceDetectLicenceInfo",
                                new JSONObject().put("licenceDownloadUrl", server.url("/lic/face.lic").toString())
                                        .put("licenceTime", "20260801")), DigestUtil2.extractKey(SESSION));
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        baseUrl = SdkConfig2.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        defaultBaseUrl = baseUrl.get(null);
        baseUrl.set(null, server.url("/sdk_api/v1/").toString());

        FragmentActivity mainPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(new EpayVerifyApi(mainPage).faceRecognize(new InitParams.Builder().platformId("yanxuan").verifyToken("token-1").build(),
                new CallBack() {
                    @Override
                    public void result(Event event) {
                    }
                }));
        OriginActivity origin = Robolectric.buildActivity(OriginActivity.class,
                shadowOf(mainPage).getNextStartedActivity()).setup().get();

        await(origin::isFinishing);
        // The "" default comes back because nothing was stored for the refused file.
        assertEquals("", SharedPreferenceUtil.getString(origin, "shared_st_face_lic_file_updatetime", ""));
        // The refused file does not stop the flow: the main page still launches the transparent
        // page.
        assertEquals(FaceTransparentActivity.class.getName(), shadowOf(mainPage).getNextStartedActivity().getComponent().getClassName());
    }
}
