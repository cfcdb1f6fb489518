/*
 * Points SdkConfig2's private static baseUrl at a MockWebServer by reflection and queues one
 * signed answer for the face settings. It then starts FaceController2 with a maskName argument and
 * a listener that forwards to VerifyCallbacks. The transparent page's request is checked by path,
 * its launch is polled for while the main looper is idled, and the begin page is built from that
 * launch. restore undoes every static change the test makes: the base URL, the registered
 * controller and the app callback.
 */
package com.netease.epay.verifysdk.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.verifysdk.core.controller.ControllerListener2;
import com.netease.epay.verifysdk.core.controller.ControllerParams;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.core.VerifyCallbacks;
import com.netease.epay.verifysdk.face.FaceController2;
import com.netease.epay.verifysdk.open.CallBack;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.util.HashUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face check's start page (FaceBeginStActivity, a FaceBaseActivity), opened as the face flow opens it: the
 * transparent page asks the verify server (a local stand-in) for the face settings and starts the page the server
 * suggests, with the user's masked name; leaving it ends the check for the app.
 */
// The flow runs in a plain Application, as the SDK's other tests do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FaceBeginStActivityTest {
    /**
     * Only one answer is queued, so the settings request is the only one this test expects.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Stays null until the test reaches the reflection step, which tells restore whether there is
     * anything to put back.
     */
    private Field baseUrl;
    private Object defaultBaseUrl;

    @After
    public void restore() throws Exception {
        if (baseUrl != null) {
            baseUrl.set(null, defaultBaseUrl);
        }
        // The router keeps controllers registered beyond a test, so FaceController2 is removed so
        // the next test can start it afresh.
        ControllerRouter2.removeController(FaceController2.class);
        VerifyCallbacks.setCallBack(null);
        server.shutdown();
    }

    @Test
    public void theServersSuggestedStartPageShowsTheMaskedNameAndBackEndsTheCheck() throws Exception {
        // The test expects operationResp "000000" to be read as success, the ST channel to lead to
        // FaceBeginStActivity, and livenessLevel to arrive as extra_difficulty.
        String json = new JSONObject().put("operationResp", "000000").put("suggestChannel", "ST")
                .put("livenessSeq", "blink,nod").put("livenessLevel", "hard").toString();
        String msg = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Signed with HashUtil.md5Concat and the shortened current SessionData.sessionId, so the
        // sign matches what the SDK computes when it checks the answer.
        server.enqueue(new MockResponse().setBody(new JSONObject().put("msg", msg)
                .put("sign", HashUtil.md5Concat(msg, HashUtil.shortenKey(SessionData.sessionId))).toString()));
        server.start();
        // baseUrl is private and static, so it is read and set by reflection, with null as the
        // target object.
        baseUrl = SdkConfig2.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        defaultBaseUrl = baseUrl.get(null);
        // The trailing slash lets paths such as validate/faceDetect_main_config.data resolve under
        // /sdk_api/v1/.
        baseUrl.set(null, server.url("/sdk_api/v1/").toString());

        // As ControllerLauncher.startFaceVerify starts the face check once the SDK is ready.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The masked name goes in through ControllerParams' args bundle, the way the controller
        // receives its start arguments.
        Bundle args = new Bundle();
        args.putString("maskName", "*三");
        ControllerParams params = new ControllerParams();
        params.setArgs(args);
        final String[] outcome = new String[1];
        // The app's callback, as EpayVerifyApi.faceRecognize sets it.
        VerifyCallbacks.setCallBack(new CallBack() {
            @Override
            public void result(Event event) {
                outcome[0] = event.errorCode;
            }
        });
        // The listener bridges the controller's outcome to VerifyCallbacks, which passes it to the
        // callback set above; that is how outcome[0] gets the error code.
        ControllerRouter2.startController(host, FaceController2.class, new ControllerListener2() {
            @Override
            public void onSuccess(Object result) {
                VerifyCallbacks.notifySuccess(result);
            }

            @Override
            public void onError(String errorCode, String errorMsg, Object result) {
                VerifyCallbacks.notifyResult(errorCode, errorMsg, result);
            }
        }, params);
        // Building the transparent page from the host's recorded intent is what sends the settings
        // request.
        FaceTransparentActivity transparent = Robolectric.buildActivity(FaceTransparentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // takeRequest waits up to 10 seconds, so a missing request fails here rather than hanging.
        assertEquals("/sdk_api/v1/validate/faceDetect_main_config.data", server.takeRequest(10, TimeUnit.SECONDS).getPath());

        // The answer is handled off the main thread, so each round idles the main looper and
        // checks for a launch: up to 500 rounds of 10 ms.
        Intent start = null;
        for (int i = 0; i < 500 && start == null; i++) {
            ShadowLooper.idleMainLooper();
            start = shadowOf(transparent).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(start);
        assertEquals(FaceBeginStActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("hard", start.getStringExtra("extra_difficulty"));
        assertTrue(transparent.isFinishing());

        FaceBeginStActivity begin = Robolectric.buildActivity(FaceBeginStActivity.class, start).setup().get();
        TextView hint = begin.findViewById(R.id.tvConfirmHint);
        // The hint's text is the assertion's message, so a failure shows what the page displayed.
        assertTrue(hint.getText().toString(), hint.getText().toString().contains("*三"));

        // The user leaves the check: its pages close and the app hears -100.
        begin.back(null);
        // Both the page closing and the -100 reaching the app happen within back, with no looper
        // idling.
        assertTrue(begin.isFinishing());
        assertEquals("-100", outcome[0]);
    }
}
