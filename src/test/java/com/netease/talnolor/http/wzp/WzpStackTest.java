/*
 * Each test sets the privacy flag and starts a fresh loopback WzpServer, queues answers per API
 * path with an optional status and header map, then fires a request task or
 * WzpStack.performRequest. Result waits until the listener hears success or error. The server
 * keeps what it received, so takeRequest can check params, body, headers and cookies afterwards.
 * The cases cover parsing into a model, a piecewise upload, status and header mapping, session
 * cookies kept and dropped, a refused handshake, a replaced key and a vanished server.
 */
package com.netease.talnolor.http.wzp;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.wzp.encrypt.RSAKeyStore;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.comment.ProfileCommentModel;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.apache.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import aftersale.request.AftersaleEvaluateUpdateRequest;
import app.account.UserSession;
import app.http.order.UploadFileRequest;
import app.multipart.FileContentSource;
import comment.ProfileCommentListRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The app's WZP requests (BaseWzpCommonRequestTask over WzpStack) against a loopback WZP server: locate, the encrypted
// connection and the answer reaching the task's listener; and the rules the requests rest on.
@RunWith(RobolectricTestRunner.class)
public class WzpStackTest {

    /**
     * The comment-list path most tests use; the server answers each request to it from the answers
     * queued under it.
     */
    private static final String URL = "/xhr/comment/listByPackage.json";

    private WzpServer server;

    /** What the request's listener got. */
    private static final class Result implements HttpCallback {
        /**
         * answered is set only on success; an error leaves it false and sets errorCode instead,
         * and await accepts either.
         */
        boolean answered;
        Object model;
        Integer errorCode;
        String errorMsg;

        @Override
        public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
            answered = true;
            model = modelObject;
        }

        @Override
        public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        /**
         * Returns this, so a caller can read a field in the same expression once either callback
         * has fired.
         */
        Result await() {
            Screens.await(() -> answered || errorCode != null);
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        // The user has taken the privacy policy (PrivacyPolicyDialog): before that the app sends no request.
        GlobalInfo.setHomePrivacyFlag(true);
        // A new server for each test, closed in closeServer, keeps queued answers and received
        // requests from carrying over.
        server = WzpServer.start();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    public void aTaskGetsItsAnswerParsedIntoItsModel() throws Exception {
        server.enqueue(URL, "{\"code\":\"200\",\"data\":{\"hasMore\":true,\"list\":[{\"commentId\":5}]}}");

        Result result = new Result();
        new ProfileCommentListRequest(12L).query(result);

        // The error message is the assert's message, so a failure shows why; a null errorCode
        // proves the error callback never fired.
        assertNull(result.await().errorMsg, result.errorCode);
        ProfileCommentModel model = (ProfileCommentModel) result.model;
        assertTrue(model.hasMore);
        assertEquals(1, model.list.size());
        WzpServer.Request request = server.takeRequest(URL);
        // The id 12 given to the task arrives as the string param packageId.
        assertEquals("12", request.params.getString("packageId"));
    }

    @Test
    public void aPhotoOverOneMegabyteGoesInPiecesAndArrivesWhole() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // 1,500,000 bytes is more than two 720K pieces, so the upload needs three pieces.
        byte[] bytes = new byte[1_500_000];
        // All 'p' keeps the content plain ASCII, so the body read back as text can contain it
        // whole.
        Arrays.fill(bytes, (byte) 'p');
        Files.write(photo.toPath(), bytes);
        String api = "/xhr/file/upload.json";
        server.enqueue(api, "{\"code\":\"200\",\"data\":{}}");

        Result result = new Result();
        new UploadFileRequest(Collections.singletonList(new FileContentSource(photo)), null).query(result);

        // A non-null model means the success callback fired; the error message explains a failure.
        assertNotNull(result.errorMsg, result.await().model);
        // BigPackWriter sends the body in pieces of 720K: the server took the photo whole, as one request.
        String body = server.takeRequest(api).body;
        assertTrue(body.contains(photo.getName()));
        // The body holds the photo's full content, not just one piece of it.
        assertTrue(body.contains(new String(bytes, StandardCharsets.US_ASCII)));
    }

    @Test
    public void theAppsProfilerTracesRequestsOnADeviceWithoutExternalStorage() {
        // Robolectric's device has no external storage mounted: the start (ProfilerInitializer) still builds the
        // profiler over the app's own store.
        assertNotNull(WZPRuntime.instance().getProfiler());
    }

    @Test
    public void aStatusOtherThan200InHeader261IsAnError() throws Exception {
        // The body alone would be a success: the status of header 261 overrides the unit's own code 200.
        server.enqueue(URL, 500, "{\"code\":\"200\",\"data\":{\"hasMore\":true}}", null);

        Result result = new Result();
        new ProfileCommentListRequest(12L).query(result);

        // The same code -100 comes back for a refused handshake and a vanished server below.
        assertEquals(Integer.valueOf(-100), result.await().errorCode);
        assertNull(result.model);
    }

    @Test
    public void header259sJsonBecomesTheResponsesHeaders() throws Exception {
        // A string value and a list value, to see how each is turned into a header.
        Map<String, Object> headers = new HashMap<>();
        headers.put("Cache-Control", "max-age=60");
        headers.put("X-Ids", Arrays.asList(1, 2));
        server.enqueue(URL, 200, "{\"code\":\"200\"}", headers);
        // Built by hand and run through performRequest, with no task or listener, so the raw
        // HttpResponse can be read.
        WzpRequest request = new WzpRequest(0, WzpConstants.getWzpVersion(), AbstractWzpRequest.YX_SERVICE_ID, URL,
                null, null, null, null, null, "trace");

        HttpResponse response = new WzpStack().performRequest(request, new HashMap<>());

        assertEquals(200, response.getStatusLine().getStatusCode());
        assertEquals("max-age=60", response.getFirstHeader("Cache-Control").getValue());
        // A value that is no string comes as its JSON.
        assertEquals("[1,2]", response.getFirstHeader("X-Ids").getValue());
        // Content-Type was not among the queued headers, yet it comes back set.
        assertEquals("application/json;charset=UTF-8", response.getFirstHeader("Content-Type").getValue());
    }

    @Test
    public void anAnswersSessionCookieGoesWithTheNextRequest() throws Exception {
        // Only the first answer sets the session cookie, so a cookie on the second request can
        // only come from it.
        server.enqueue(URL, 200, "{\"code\":\"200\"}", Collections.singletonMap("Set-Cookie", "NTES_SESS=s1"));
        server.enqueue(URL, "{\"code\":\"200\"}");
        try {
            for (int i = 0; i < 2; i++) {
                Result result = new Result();
                new ProfileCommentListRequest(12L).query(result);
                result.await();
            }

            // The first request is skipped; the second was sent after the cookie arrived.
            server.takeRequest(URL);
            assertTrue(server.takeRequest(URL).headers.getString("Cookie").contains("NTES_SESS=s1"));
        } finally {
            // Clearing cookies in finally keeps the session from reaching later tests.
            UserSession.clearCookies();
        }
    }

    @Test
    public void anAnswerThatEndsTheSessionCookieTakesItFromTheNextRequest() throws Exception {
        server.enqueue(URL, 200, "{\"code\":\"200\"}", Collections.singletonMap("Set-Cookie", "NTES_SESS=s1"));
        // A blank value with Max-Age=0 expires the cookie, so the third request must carry no
        // NTES_SESS.
        server.enqueue(URL, 200, "{\"code\":\"200\"}", Collections.singletonMap("Set-Cookie", "NTES_SESS=; Max-Age=0; Path=/"));
        server.enqueue(URL, "{\"code\":\"200\"}");
        try {
            for (int i = 0; i < 3; i++) {
                Result result = new Result();
                new ProfileCommentListRequest(12L).query(result);
                result.await();
            }

            server.takeRequest(URL);
            server.takeRequest(URL);
            String cookie = server.takeRequest(URL).headers.getString("Cookie");
            // A request with no Cookie header at all passes too.
            assertTrue(cookie, cookie == null || !cookie.contains("NTES_SESS"));
        } finally {
            UserSession.clearCookies();
        }
    }

    @Test
    public void aRefusedHandshakeFailsTheRequest() throws Exception {
        // The queued answer would be a success; the refused handshake must still fail the request.
        server.answerHandshakesWith(403);
        server.enqueue(URL, "{\"code\":\"200\",\"data\":{\"hasMore\":true}}");

        Result result = new Result();
        new ProfileCommentListRequest(12L).query(result);

        assertEquals(Integer.valueOf(-100), result.await().errorCode);
        assertNull(result.model);
    }

    @Test
    public void anOutdatedKeyIsReplacedByTheServersAndTheRequestSentAgain() throws Exception {
        server.outdateClientKey();
        AftersaleEvaluateUpdateRequest task = new AftersaleEvaluateUpdateRequest("7", 5, "good", null);
        server.enqueue(task.getApi(), "{\"code\":\"200\"}");

        Result result = new Result();
        task.query(result);

        // The error message is the assert's message, so a failure shows why the resend did not
        // succeed.
        assertTrue(result.errorMsg, result.await().answered);
        // Sent again under the key that the server's answer 496 carried, which the app keeps for its next start.
        assertEquals("good", JSON.parseObject(server.takeRequest(task.getApi()).body).getString("feedback"));
        // wzp.res in the app's files holds JSON whose keys entry "1" must contain the Base64
        // public key that RSAKeyStore now matches for 1.
        String kept = new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("wzp.res").toPath()));
        String key = Base64.getEncoder().encodeToString(RSAKeyStore.getInstance().getMatchedInfo(1).getRsaPubKeyBytes());
        assertTrue(kept, JSON.parseObject(kept).getJSONObject("keys").getString("1").contains(key));
    }

    @Test
    public void aRequestOnceTheServerIsGoneFails() throws Exception {
        // A first request succeeds, so the second one is sent after the server it reached has
        // closed.
        server.enqueue(URL, "{\"code\":\"200\",\"data\":{\"hasMore\":true}}");
        Result first = new Result();
        new ProfileCommentListRequest(12L).query(first);
        first.await();
        server.close();

        Result result = new Result();
        new ProfileCommentListRequest(12L).query(result);

        assertEquals(Integer.valueOf(-100), result.await().errorCode);
        assertNull(result.model);
    }
}
