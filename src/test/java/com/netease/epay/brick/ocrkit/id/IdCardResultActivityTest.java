/*
 * Runs the ID card flow from the SDK's start to the verify server's answer. scanBothSides launches
 * IDCardRecognizeController through ControllerRouter2 with callbacks that write into outcome,
 * builds the begin screen from the started intent, and checks that it opens IdCardActivity. It
 * then feeds the front fields to IdCardResultActivity, confirms them, and delivers the back fields
 * to the same activity through newIntent. Each test then confirms and watches the upload.
 * serverRefuses points SdkConfig2's private static baseUrl at a MockWebServer, and restore puts
 * the saved value back. Because answers arrive off the main thread, the tests poll: they idle the
 * main looper, sleep 20 ms and look again, up to 500 times.
 */
package com.netease.epay.brick.ocrkit.id;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.netease.epay.brick.ocrkit.R;
import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.verifysdk.control.router.ControllerArgs;
import com.netease.epay.verifysdk.control.router.ControllerParams;
import com.netease.epay.verifysdk.control.router.ControllerRouter2;
import com.netease.epay.verifysdk.open.IdCard;
import com.netease.epay.verifysdk.ui.CardRecognizeBeginActivity;
import com.netease.epay.verifysdk.ui.LoadingDialogFragment;
import com.netease.epay.verifysdk.ui.id.IDCardRecognizeController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ID card scan's result screen (IdCardResultActivity with its IdResultFragment pages): both confirmed
 * sides make one card that goes to the verify server, and the server's refusals show their dialogs on the scan's
 * begin screen.
 */
// The flow runs in a plain Application, as the SDK's other tests do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class IdCardResultActivityTest {
    /**
     * Slot 0 holds "000000" after onSuccess or the error code after onFailure; slot 1 holds the
     * result object passed to onFailure. A null slot 0 means the caller has not been called back
     * yet.
     */
    private final Object[] outcome = new Object[2];
    private final MockWebServer server = new MockWebServer();
    /**
     * A static field outlives the test, so its value is saved here before any change and set back
     * in restore.
     */
    private Field baseUrl;
    private Object defaultBaseUrl;
    private CardRecognizeBeginActivity begin;
    private IdCardResultActivity result;

    @Before
    public void scanBothSides() throws Exception {
        baseUrl = SdkConfig2.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        defaultBaseUrl = baseUrl.get(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AsyncTasks run on the thread that starts them, not on a pool, so their work happens
        // inside the main looper idles below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // As the SDK's ControllerLauncher.startIdCardScan starts the ID card scan.
        ControllerRouter2.launch(host, IDCardRecognizeController.class, new ControllerArgs() {
            @Override
            public void onSuccess(Object result) {
                outcome[0] = "000000";
            }

            @Override
            public void onFailure(String errorCode, String msg, Object result) {
                outcome[0] = errorCode;
                outcome[1] = result;
            }
        }, new ControllerParams());
        begin = Robolectric.buildActivity(CardRecognizeBeginActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Lets the begin screen's posted work run, so it has started the scan activity before that
        // is read.
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(begin).getNextStartedActivity();
        assertEquals(IdCardActivity.class.getName(), scan.getComponent().getClassName());

        // The scan of the front hands its fields to the result screen, as IdCardActivity does.
        Intent front = new Intent(app, IdCardResultActivity.class)
                .putExtra(IdCardResultActivity.EXTRA_SCAN_PAGE, IdCardResultActivity.SCAN_PAGE_FRONT)
                .putExtra(IdCardResultActivity.EXTRA_DOUBLE_SCAN_DOUBLE_RESULT, true)
                .putExtra("extra_name", "张三").putExtra("extra_number", "110101199003071234");
        ActivityController<IdCardResultActivity> controller = Robolectric.buildActivity(IdCardResultActivity.class, front).setup();
        result = controller.get();
        IdResultFrontFragment frontPage = (IdResultFrontFragment) result.getSupportFragmentManager().findFragmentByTag("IdResultFrontFragment");
        assertEquals("张三", ((TextView) frontPage.getView().findViewById(R.id.tvName)).getText().toString());
        // Confirming the front with double scanning on starts the next scan with extra_scan_side 2
        // instead of reporting the card.
        frontPage.nextButton.performClick();
        assertEquals(2, shadowOf(result).getNextStartedActivity().getIntExtra("extra_scan_side", 0));

        // The scan of the back comes back to the same screen.
        controller.newIntent(new Intent().putExtra(IdCardResultActivity.EXTRA_SCAN_PAGE, IdCardResultActivity.SCAN_PAGE_BACK)
                .putExtra("extra_authority", "北京市公安局").putExtra("extra_timelimit", "20100101-20300101"));
        ShadowLooper.idleMainLooper();
    }

    @After
    public void restore() throws Exception {
        baseUrl.set(null, defaultBaseUrl);
        server.shutdown();
    }

    /** The verify server (a local stand-in) refuses the card with this code. */
    private void serverRefuses(String code) throws Exception {
        // The refusal is a JSON object with the code under operationResp and a message under
        // detailMsg. It is Base64 encoded without line breaks into "msg", next to an empty "sign";
        // the dialog tests expect the detailMsg text to show.
        String json = new JSONObject().put("operationResp", code).put("detailMsg", "证件信息有误").toString();
        MockResponse refusal = new MockResponse().setBody(new JSONObject()
                .put("msg", Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)).put("sign", "").toString());
        // Two copies are queued because the retry test sends the card twice, and MockWebServer
        // answers each request with the next queued response.
        server.enqueue(refusal);
        server.enqueue(refusal);
        server.start();
        // From here on, SDK requests go to the local server under /sdk_api/v1/.
        baseUrl.set(null, server.url("/sdk_api/v1/").toString());
    }

    private void confirmBack() {
        ((IdResultBackFragment) result.getSupportFragmentManager().findFragmentByTag("IdResultBackFragment")).nextButton.performClick();
    }

    /**
     * Looks up the dialog by tag in the begin screen's fragment manager, idling and sleeping 20 ms
     * between tries, up to 500 tries (about 10 s). Once the dialog is found, it idles once more
     * before returning it, so pending main-thread work has run before the caller reads the
     * dialog's views.
     */
    private DialogFragment waitForDialog(String tag) throws InterruptedException {
        DialogFragment dialog = null;
        for (int i = 0; i < 500 && dialog == null; i++) {
            ShadowLooper.idleMainLooper();
            dialog = (DialogFragment) begin.getSupportFragmentManager().findFragmentByTag(tag);
            Thread.sleep(20);
        }
        assertNotNull(tag, dialog);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void bothConfirmedSidesMakeOneCardThatIsUploadedAndReportedWhenTheNetworkFails() throws Exception {
        // No serverRefuses here, so baseUrl keeps its default value.
        confirmBack();

        // The card goes to the server; with no network the caller gets -102 and the card.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("-102", outcome[0]);
        // One card joins both sides: name and number from the front, issuing authority from the
        // back.
        IdCard card = (IdCard) outcome[1];
        assertEquals("张三", card.name);
        assertEquals("110101199003071234", card.idCardNo);
        assertEquals("北京市公安局", card.authority);
    }

    /**
     * LoadingDialogFragment shows while the card uploads and goes 200 ms after the answer; TwoButtonDialog: a failed
     * identity check offers to give up (the caller hears the code) or scan again.
     */
    @Test
    public void aFailedIdentityCheckAsksWhetherToScanAgain() throws Exception {
        serverRefuses("090091");
        confirmBack();
        ShadowLooper.idleMainLooper();
        // The loading dialog is tagged "netLoading" and shows on the begin screen while the upload
        // is in flight.
        assertTrue(begin.getSupportFragmentManager().findFragmentByTag("netLoading") instanceof LoadingDialogFragment);

        DialogFragment dialog = waitForDialog("TwoButtonDialog");
        // Moving the clock 300 ms, past the 200 ms delay, must remove the loading dialog.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(begin.getSupportFragmentManager().findFragmentByTag("netLoading"));
        assertEquals(begin.getString(com.netease.epay.verifysdk.R.string.epayverify_checkidentity_failed_dialogmsg),
                ((TextView) dialog.getView().findViewById(R.id.tv_twobtnmsg_msg)).getText().toString());
        // The right button scans again. It starts a new CardRecognizeBeginActivity with
        // request_purpose 100, finishes the old one and leaves the caller unanswered, so outcome
        // stays null.
        dialog.getView().findViewById(R.id.btn_twobtnmsg_dialog_right).performClick();
        ShadowLooper.idleMainLooper();

        Intent again = shadowOf(begin).getNextStartedActivity();
        assertEquals(CardRecognizeBeginActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(100, again.getIntExtra("request_purpose", 0));
        assertTrue(begin.isFinishing());
        assertNull(outcome[0]);
    }

    /** RetryFragment: the user gives up and the caller hears the server's code with the card. */
    @Test
    public void aCardTheServerCannotReadOffersToGiveUp() throws Exception {
        serverRefuses("090082");
        confirmBack();

        DialogFragment dialog = waitForDialog("RetryFragment");
        assertEquals("证件信息有误", ((TextView) dialog.getView().findViewById(R.id.tvTitle)).getText().toString());
        // The left button gives up; the caller then gets the server's code and the card, and the
        // begin screen starts an intent with extra_exit_task true.
        dialog.getView().findViewById(R.id.btn_twobtnmsg_dialog_left).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("090082", outcome[0]);
        assertEquals("张三", ((IdCard) outcome[1]).name);
        assertTrue(shadowOf(begin).getNextStartedActivity().getBooleanExtra("extra_exit_task", false));
    }

    /** TitleMsg2BtnFragment: any other refusal offers a retry, which sends the same card again. */
    @Test
    public void anyOtherRefusalOffersARetryThatSendsTheCardAgain() throws Exception {
        serverRefuses("099999");
        confirmBack();

        DialogFragment dialog = waitForDialog("TitleMsg2BtnFragment");
        assertEquals("证件信息有误", ((TextView) dialog.getView().findViewById(R.id.tv_titlemsg_msg)).getText().toString());
        // The right button retries. The server then sees two requests, the first upload and the
        // resend, while the caller hears nothing.
        dialog.getView().findViewById(R.id.btn_twobtnmsg_dialog_right).performClick();

        // Each takeRequest waits up to 10 s for the next request to reach the server.
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        assertNull(outcome[0]);
    }

    /** A scan of the front alone (double-page scanning off): its confirm reports the card, with no scan of the back. */
    @Test
    public void aFrontOnlyScanReportsTheCardWhenTheFrontIsConfirmed() throws Exception {
        // A separate result screen with double scanning off; its report still lands in outcome,
        // through the callbacks the setup registered.
        Intent front = new Intent(RuntimeEnvironment.getApplication(), IdCardResultActivity.class)
                .putExtra(IdCardResultActivity.EXTRA_SCAN_PAGE, IdCardResultActivity.SCAN_PAGE_FRONT)
                .putExtra(IdCardResultActivity.EXTRA_DOUBLE_SCAN_DOUBLE_RESULT, false)
                .putExtra("extra_name", "李四").putExtra("extra_number", "110101199003071234");
        IdCardResultActivity single = Robolectric.buildActivity(IdCardResultActivity.class, front).setup().get();
        ((IdResultFrontFragment) single.getSupportFragmentManager().findFragmentByTag("IdResultFrontFragment")).nextButton.performClick();

        // No scan of the back is started; the card is reported straight from the front.
        assertNull(shadowOf(single).getNextStartedActivity());
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("李四", ((IdCard) outcome[1]).name);
    }
}
