/*
 * Drives WebViewActivity's bridge the way a page would. Each test calls the JsBridge that is
 * registered on the fragment's WebView as "EPNB" with a JSON envelope of callbackId, command and
 * data.msg. It then idles the main looper and reads the WebView's last loaded URL, where the
 * handler's answer appears as a javascript callback. Some commands start other screens (the
 * bank-card result screen, the image picker), which the tests build from the started intent and
 * drive by hand until the answer reaches the page. Started activities are read from the
 * application's queue or the page's queue, depending on which context started them.
 */
package com.netease.epay.sdk.base.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.epay.brick.ocrkit.bank.BankCardActivity;
import com.netease.epay.brick.picpick.ImagePickerActivity;
import com.netease.epay.sdk.base.core.SdkExitKeeper;
import com.netease.epay.sdk.base.hybrid.molt.JsBridge;
import com.netease.epay.sdk.face.ui.BankCardResultActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's plain web screen (WebViewActivity with its WebViewFragment): each bridge command that
 * Hybrid registers, asked by the page as window.EPNB._callNative.
 */
// The pay pages run in a plain Application, as the SDK's other bridge tests do.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityJsHandlersTest {
    /**
     * These fields are set anew by openPage before each test.
     */
    private Application app;
    private WebViewActivity page;
    private WebViewFragment fragment;

    @Before
    public void openPage() {
        app = RuntimeEnvironment.getApplication();
        // Launching through the application only queues the intent on its shadow. The next line
        // takes that intent and builds the activity through create, start and resume, so the
        // fragment is attached.
        WebViewActivity.launch(app, "https://pay.example/page");
        page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        fragment = (WebViewFragment) page.getSupportFragmentManager().findFragmentById(WebViewActivity.FRAGMENT_LAYOUT_ID);
    }

    /**
     * Splices id and command into quotes and msg in raw, so msg must already be JSON text and id
     * and command must not contain quotes. It returns whatever URL was loaded last, which is the
     * answer if the handler replied during the idle.
     */
    private String call(String id, String command, String msg) {
        JsBridge bridge = (JsBridge) shadowOf(fragment.webView).getJavascriptInterface("EPNB");
        bridge._callNative("{\"callbackId\":\"" + id + "\",\"command\":\"" + command + "\",\"data\":{\"msg\":" + msg + "}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(fragment.webView).getLastLoadedUrl();
    }

    /**
     * The answer is passed as the failure message so a mismatch shows the whole URL. For example,
     * id "7" with code "0" needs the prefix executeCallbacks('7', and the substring "retCode":"0".
     */
    private static void assertAnswered(String id, String code, String answer) {
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('" + id + "',"));
        assertTrue(answer, answer.contains("\"retCode\":\"" + code + "\""));
    }

    /** SetClipboardHandler */
    @Test
    public void setClipboardPutsThePagesTextOnTheClipboard() {
        String answer = call("7", "setClipboard", "{\"data\":\"6222 0000\"}");

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is expected back exactly as the page sent it, spaces included.
        assertEquals("6222 0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertAnswered("7", "0", answer);
    }

    /** ShowToastHandler */
    @Test
    public void showToastShowsThePagesTitle() {
        String answer = call("8", "showToast", "{\"title\":\"已复制\"}");

        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertAnswered("8", "0", answer);
    }

    /** GetDeviceInfoHandler */
    @Test
    public void getDeviceInfoAnswersTheAppAndTheSdkVersion() {
        String answer = call("10", "getDeviceInfo", "{}");

        assertTrue(answer, answer.contains("\"appId\":\"" + app.getPackageName() + "\""));
        // The SDK version is checked as a fixed literal, so it must change whenever the SDK's
        // version does.
        assertTrue(answer, answer.contains("\"sdkVersion\":\"6.6.0\""));
    }

    @Test
    public void anUnknownCommandIsAnsweredNotSupported() {
        // Any command the bridge does not register is answered with retCode "1".
        assertAnswered("9", "1", call("9", "formatDisk", "{}"));
    }

    /** OpenWebViewHandler */
    @Test
    public void openWebViewOpensThePagesUrlInTheSdksWebScreenAndNothingWithoutAUrl() {
        // Without a url the handler answers retCode "3". openPage already emptied the
        // application's queue, so a null next intent means this call started nothing.
        assertAnswered("12", "3", call("12", "openWebView", "{}"));
        assertNull(shadowOf(app).getNextStartedActivity());

        String answer = call("11", "openWebView", "{\"url\":\"https://pay.example/help\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://pay.example/help", started.getStringExtra("url"));
        assertAnswered("11", "0", answer);
    }

    /** UploadLogsHandler */
    @Test
    public void uploadLogsHandsThePagesLogsToTheHostAppAsTheSdksMessage() throws Exception {
        // Collects what the handler sends over LocalBroadcastManager under the action
        // "epaysdk.message". Delivery happens on the main looper, which call() idles.
        final List<Intent> heard = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("epaysdk.message"));

        String answer = call("51", "uploadLogs", "{\"log\":\"step 3 failed\"}");

        assertEquals(1, heard.size());
        assertEquals("uploadLogs", heard.get(0).getStringExtra("command"));
        // The msg extra is itself JSON text, so the page's log field is read back by parsing it.
        assertEquals("step 3 failed", new JSONObject(heard.get(0).getStringExtra("msg")).getString("log"));
        assertAnswered("51", "0", answer);
    }

    /** GetScreenshotHandler */
    @Test
    public void getScreenshotAnswersNoImageToAPageOpenedWithoutOne() {
        // The page was opened with no image, so the handler still succeeds but leaves out the
        // imageBase64 key.
        String answer = call("61", "getScreenshot", "{}");

        assertAnswered("61", "0", answer);
        assertFalse(answer, answer.contains("imageBase64"));
    }

    /**
     * A bank app's package, its own link and a backup web page; each openOuterAPP test removes one
     * of them.
     */
    private static final String BANK = "{\"packageName\":\"com.bank.app\",\"openURL\":\"bankapp://pay?id=1\","
            + "\"backupURL\":\"https://bank.example/download\"}";

    /**
     * Registers an activity whose VIEW filter has the DEFAULT and BROWSABLE categories for one
     * scheme, so the package manager resolves links of that scheme to it.
     */
    private void handles(ComponentName activity, String scheme) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme(scheme);
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    /** OpenOuterAPPHandler: an installed app is opened by its own link. */
    @Test
    public void openOuterAPPOpensAnInstalledAppByItsOwnLink() {
        // A browser for https is present, so the backup page could open too. The bank app's own
        // scheme is also handled, and the test expects that link to win.
        handles(new ComponentName("com.browser", "com.browser.Main"), "https");
        handles(new ComponentName("com.bank.app", "com.bank.app.Pay"), "bankapp");

        String answer = call("5", "openOuterAPP", BANK);

        assertEquals("bankapp://pay?id=1", shadowOf(page).getNextStartedActivity().getDataString());
        assertAnswered("5", "0", answer);
    }

    /** OpenOuterAPPHandler: a missing app sends the user to the backup page. */
    @Test
    public void openOuterAPPSendsTheUserToTheBackupPageWhenTheAppIsMissing() {
        // Only the browser is registered, so the bank link resolves nowhere and the https backup
        // URL is started instead.
        handles(new ComponentName("com.browser", "com.browser.Main"), "https");

        String answer = call("5", "openOuterAPP", BANK);

        assertEquals("https://bank.example/download", shadowOf(page).getNextStartedActivity().getDataString());
        assertAnswered("5", "0", answer);
    }

    /** OpenOuterAPPHandler: a missing app and no backup page open nothing, and the page still hears an answer. */
    @Test
    public void openOuterAPPWithTheAppMissingAndNoBackupPageStillAnswers() {
        // No handlers are registered and backupURL is absent: nothing is started, yet the answer
        // is still retCode "0".
        String answer = call("6", "openOuterAPP", "{\"packageName\":\"com.bank.app\",\"openURL\":\"bankapp://pay?id=1\"}");

        assertNull(shadowOf(page).getNextStartedActivity());
        assertAnswered("6", "0", answer);
    }

    /** SetPageClosePromptHandler */
    @Test
    public void setPageClosePromptClosesThePageOnlyWhenTheUserConfirms() {
        // Status 1 with a title arms the prompt, so back no longer closes the page directly.
        assertAnswered("3", "0", call("3", "setPageClosePrompt", "{\"status\":1,\"title\":\"放弃绑卡？\"}"));

        page.onBackPressed();
        // The prompt's message is the title the page sent.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("放弃绑卡？", shadowOf(prompt).getMessage().toString());
        assertFalse(page.isFinishing());

        // Only the positive button finishes the page, after the main looper runs the dialog's
        // click.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    /** BankCardOcrHandler: the result screen opens the camera scan, whose card number reaches the page. */
    @Test
    public void bankCardOcrAnswersTheScannedCardNumber() {
        // With the camera granted, the handler opens the result screen, which is marked to only
        // scan.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        call("21", "bankCardOcr", "{}");
        Intent result = shadowOf(page).getNextStartedActivity();
        assertTrue(result.getBooleanExtra("onlyScan", false));

        // Runs AsyncTasks inline on the calling thread, so the result screen's background work
        // finishes within these steps.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BankCardResultActivity confirm = Robolectric.buildActivity(BankCardResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(confirm).getNextStartedActivity();
        assertEquals(BankCardActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the scan screen's result to the confirm screen, which shows the number with its
        // spaces.
        shadowOf(confirm).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("extra_card_number", "6222 0212 3456 7890"));
        assertEquals("6222 0212 3456 7890", confirm.cardNumberEdit.getText().toString());

        confirm.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(fragment.webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:window.EPNB.executeCallbacks('21',"));
        // The page receives the number with its spaces removed, and the confirm screen finishes.
        assertTrue(answer, answer.contains("\"bankCardId\":\"6222021234567890\""));
        assertTrue(confirm.isFinishing());
    }

    /**
     * A photoType of "face" must put page type 1 in the picker's intent. The default of 0 makes a
     * missing extra fail the check.
     */
    private ActivityController<ImagePickerActivity> askForIdPhoto() {
        call("31", "tackIdPhoto", "{\"photoType\":\"face\"}");
        Intent pickerIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(1, pickerIntent.getIntExtra("extra_id_card_page_type", 0));
        return Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup();
    }

    /** The page's answer: the photo is encoded off the main thread, so it may take a moment (up to 10 s of real time). */
    private String answerOffMainThread() throws InterruptedException {
        // Polls for up to 1000 rounds of 10 ms. The page's own URL is the last load before any
        // answer, so only a "javascript:" URL counts. If none arrives, the last URL is returned
        // and the caller's assertion fails on it.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            String url = shadowOf(fragment.webView).getLastLoadedUrl();
            if (url != null && url.startsWith("javascript:")) {
                return url;
            }
            Thread.sleep(10);
        }
        return shadowOf(fragment.webView).getLastLoadedUrl();
    }

    /** TackIdPhotoHandler: the picked photo is answered as base64 and its file removed. */
    @Test
    public void tackIdPhotoAnswersThePickedPhotoAsBase64() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A real 40×30 PNG in the cache directory, so the handler has a readable image to encode.
        File photo = new File(app.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<ImagePickerActivity> picker = askForIdPhoto();

        // The crop screen hands the chosen photo back to the picker, which closes.
        picker.get().onNewIntent(new Intent().putExtra("extra_image_path", photo.getPath()));
        // Under Robolectric, finish() does not run the later lifecycle steps, so the test drives
        // pause, stop and destroy itself.
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();

        String answer = answerOffMainThread();
        assertAnswered("31", "0", answer);
        assertTrue(answer, answer.contains("\"idCardPhoto\":\""));
        // After answering, the handler deletes the picked file.
        assertFalse(photo.exists());
    }

    /** TackIdPhotoHandler: denied storage closes the picker and answers no photo. */
    @Test
    public void tackIdPhotoWithStorageDeniedAnswersCode7() throws Exception {
        ActivityController<ImagePickerActivity> picker = askForIdPhoto();
        // Denying the storage permissions closes the picker, and the page then hears retCode "7"
        // with no photo.
        picker.get().onRequestPermissionsResult(7, ImagePickerActivity.storagePermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();

        assertAnswered("31", "7", answerOffMainThread());
    }

    /** BusinessResultHandler: a result for no running business closes the SDK's pages. */
    @Test
    public void businessResultForNoRunningBusinessClosesThePage() {
        // Clearing the exit callback leaves no business running, so a result for "pay" has nothing
        // to go to and the page finishes.
        SdkExitKeeper.setExitCallback(null);

        call("41", "businessResult", "{\"type\":\"pay\",\"code\":\"E0001\",\"message\":\"done\"}");

        assertTrue(page.isFinishing());
    }

    /** SdkAddCardHandler: the card business is not among the SDK's controllers, and the page hears the router's refusal. */
    @Test
    public void sdkAddCardAnswersTheCardBusinesssFailure() {
        String answer = call("45", "sdkAddCard", "{}");

        // The add-card command gets retCode "-101", and its text names the missing "card" route.
        assertAnswered("45", "-101", answer);
        assertTrue(answer, answer.contains("ControllerRouter:card"));
    }
}
