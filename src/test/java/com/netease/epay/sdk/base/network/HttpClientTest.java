/*
 * Checks HttpClient's round trip against a local MockWebServer. Each test queues one canned reply,
 * sends the same face-result query through startRequest, and reads either the recorded request or
 * whichever of the two callbacks fired. Requests go out as a form with a sign field and a Base64
 * msg field. Replies come back as a JSON envelope holding a Base64 msg and an MD5 sign. The tests
 * cover a well-signed reply, a reply signed with the wrong key and a reply outside the envelope.
 */
package com.netease.epay.sdk.base.network;

import android.app.Application;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.ResponseParser;
import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.face.model.FetchFaceResultResp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// The pay SDK runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    /** The key the SDK checks a session-less answer's sign with. */
    private static final String ANSWER_KEY = "QmvT6nQ~:iNVBf:gJ9^tv5lad";

    /**
     * A fresh server per test, since JUnit builds a new instance of the class for every test
     * method.
     */
    private MockWebServer server;
    private String serverUrl;
    /**
     * Written by the NetCallback and read by the polling loop in send(); atomic references make
     * the callback's write visible to that loop.
     */
    private final AtomicReference<FetchFaceResultResp> answer = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        // start() must run before send(): it points the SDK at this server and installs the
        // parser.
        server = new MockWebServer();
        server.start();
        // SdkConfig.serverUrl is static and shared by every test in the run, so the old value is
        // kept for stop() to put back.
        serverUrl = SdkConfig.serverUrl;
        // With this base URL, the relative name "query_face_result.htm" is requested as
        // "/epaysdk/query_face_result.htm", which the first test asserts.
        SdkConfig.serverUrl = server.url("/epaysdk/").toString();
        HttpClient.setParseCallback(new ResponseParser());
    }

    @After
    public void stop() throws Exception {
        SdkConfig.serverUrl = serverUrl;
        server.shutdown();
    }

    /**
     * Uppercase hex, zero-padded to 32 digits. BigInteger drops a leading zero byte of the digest,
     * and "%032X" puts those zeros back, so the result always matches a byte-by-byte MD5 string.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }

    private static MockResponse signedAnswer(String json, String key) throws Exception {
        // NO_WRAP keeps the Base64 on one line, so the sign is taken over exactly the text that is
        // sent as msg.
        String msg = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new MockResponse().setBody(new JSONObject().put("msg", msg).put("sign", md5(msg + key)).toString());
    }

    private RecordedRequest send() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The JSON body carries orderNo "42"; the first test finds it again inside the decoded msg
        // field.
        HttpClient.startRequest("query_face_result.htm", new JSONObject().put("orderNo", "42"), false, activity,
                new NetCallback<FetchFaceResultResp>() {
                    @Override
                    public void success(FragmentActivity host, FetchFaceResultResp result) {
                        answer.set(result);
                    }

                    @Override
                    public void onUnhandledFail(FragmentActivity host, NewBaseResponse response) {
                        failure.set(response.retcode);
                    }
                }, false);
        // Waits up to ten seconds for the request to arrive; on timeout it returns null, and only
        // the first test reads the result.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 10000;
        // The callbacks are posted to the main looper, so the loop keeps draining it every 20 ms
        // until one callback fires or ten seconds pass.
        while (answer.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return request;
    }

    @Test
    public void theRequestGoesSignedToTheServerSettingAndTheSignedAnswerIsParsed() throws Exception {
        server.enqueue(signedAnswer("{\"operationResp\":\"000000\",\"orderNo\":\"42\",\"result\":\"pass\"}", ANSWER_KEY));

        RecordedRequest request = send();

        assertEquals("/epaysdk/query_face_result.htm", request.getPath());
        // The form is expected in a fixed order, sign first and msg second. The msg value is
        // URL-encoded because Base64 can contain '+', '/' and '='.
        String[] form = request.getBody().readUtf8().split("&");
        String msg = URLDecoder.decode(form[1].substring("msg=".length()), "utf-8");
        assertEquals("sign=" + md5(msg + "epaysdk"), form[0]);
        assertEquals("42", new JSONObject(new String(Base64.decode(msg, Base64.DEFAULT), StandardCharsets.UTF_8)).getString("orderNo"));
        assertEquals("pass", answer.get().result);
    }

    @Test
    public void anAnswerWithAWrongSignIsRefused() throws Exception {
        // A reply signed with a key other than ANSWER_KEY must reach onUnhandledFail with "FC0006"
        // and never reach success.
        server.enqueue(signedAnswer("{\"operationResp\":\"000000\",\"orderNo\":\"42\"}", "another key"));

        send();

        assertNull(answer.get());
        assertEquals("FC0006", failure.get());
    }

    @Test
    public void anAnswerOutsideTheSignedEnvelopeIsADataError() throws Exception {
        // A body that is not the JSON envelope at all is expected to fail with "FC0004", a
        // different code from a bad sign.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));

        send();

        assertNull(answer.get());
        assertEquals("FC0004", failure.get());
    }
}
