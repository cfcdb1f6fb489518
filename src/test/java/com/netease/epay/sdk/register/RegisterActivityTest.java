/*
 * Runs a pay start end to end under Robolectric against a MockWebServer that SdkConfig.serverUrl
 * is pointed at. The test sets the user, platform and session through EpayHelper's static init
 * calls, calls pay on a bare host activity, then builds the RegisterActivity that pay launched,
 * which sends the registration. It decodes the registration form to check the login and platform
 * fields. It then idles the main looper until the app's callback hears the signed refusal built by
 * signedAnswer. stop puts the static server URL back after each test.
 */
package com.netease.epay.sdk.register;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.core.UserCredentials;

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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

// The pay SDK runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /** The key the SDK checks a session-less answer's sign with. */
    private static final String ANSWER_KEY = "QmvT6nQ~:iNVBf:gJ9^tv5lad";
    private final MockWebServer server = new MockWebServer();
    /**
     * Read when the test instance is built, before the test changes the static, so stop can
     * restore the default.
     */
    private final String serverUrl = SdkConfig.serverUrl;

    @After
    public void stop() throws Exception {
        // SdkConfig.serverUrl is static: without this, later tests in the same JVM would keep
        // calling a server that is shut down.
        SdkConfig.serverUrl = serverUrl;
        server.shutdown();
    }

    /**
     * Builds an answer in the form the SDK checks: msg is the JSON in base64 with no line breaks,
     * and sign is the MD5 of msg followed by the key. BigInteger(1, digest) reads the digest as
     * positive, and %032X pads it to 32 uppercase hex digits, so a digest starting with byte 0x0A
     * gives "0A…" and not a 31-digit string.
     */
    private static MockResponse signedAnswer(String json) throws Exception {
        String msg = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        byte[] digest = MessageDigest.getInstance("MD5").digest((msg + ANSWER_KEY).getBytes(StandardCharsets.UTF_8));
        String sign = String.format("%032X", new BigInteger(1, digest));
        return new MockResponse().setBody(new JSONObject().put("msg", msg).put("sign", sign).toString());
    }

    @Test
    public void aPayStartsByRegisteringTheUsersDeviceAndARefusalEndsItAtTheAppsCallback() throws Exception {
        // Built before the dispatcher because the anonymous class may only use effectively final
        // locals.
        final MockResponse refusal = signedAnswer("{\"operationResp\":\"FD0002\",\"detailMsg\":\"登录已失效\"}");
        // The SDK also asks for its remote settings on the way; only the registration is answered.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The settings request and any other path get a 404, so only the registration has
                // an answer.
                return request.getPath().endsWith("device_regist.htm") ? refusal : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The trailing slash lets the SDK's relative paths such as device_regist.htm resolve under
        // /epaysdk/.
        SdkConfig.serverUrl = server.url("/epaysdk/").toString();
        // As the app's PayManager sets up the SDK for the signed-in user, then starts the pay.
        EpayHelper.initUser(UserCredentials.initWithToken("token-1", "user@163.com", "0123456789abcdef"));
        EpayHelper.initPlatform("sign-1", "1767225600000", "yanxuan");
        EpayHelper.initSession("app-1", "1765800000000");
        final EpayEvent[] heard = new EpayEvent[1];
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        new EpayHelper(new EpayCallBack() {
            @Override
            public void result(EpayEvent event) {
                heard[0] = event;
            }
        }).pay(checkout, "{\"orderId\":\"A100\"}");
        // pay only records the RegisterActivity intent on the host's shadow; building an activity
        // from that intent is what runs it and sends the registration.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(checkout).getNextStartedActivity()).setup().get();

        // The settings and registration requests may arrive in either order, so requests are taken
        // until the registration's path comes up, each take waiting up to 10 seconds.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        while (!request.getPath().equals("/epaysdk/device_regist.htm")) {
            request = server.takeRequest(10, TimeUnit.SECONDS);
        }
        // Takes the second &-separated form pair as msg, drops its "msg=" prefix and URL-decodes
        // it; the result is the base64 JSON that the next line decodes.
        String msg = URLDecoder.decode(request.getBody().readUtf8().split("&")[1].substring("msg=".length()), "utf-8");
        JSONObject body = new JSONObject(new String(Base64.decode(msg, Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("user@163.com", body.getString("loginId"));
        assertEquals("yanxuan", body.getString("platformId"));

        // The answer comes back off the main thread, so the loop idles the main looper every 20
        // ms, up to 500 rounds (about 10 s), until the callback has run.
        for (int i = 0; i < 500 && heard[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(heard[0].isSucc);
        // The event's code is the refusal's operationResp, carried through to the app.
        assertEquals("FD0002", heard[0].code);
    }
}
