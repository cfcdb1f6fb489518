/*
 * Starts BankCardController through ControllerRouter2 from a bare host activity, then builds the
 * CardRecognizeBeginActivity it launched and feeds it a permission result by hand. With the camera
 * denied, the listener hears -104 and the page finishes. With both permissions granted, the test
 * follows the launches to BankCardResultActivity and from there to the scanner, then returns a
 * card number as the scanner's result. Each page is built from the intent the page before it
 * started, as recorded by Robolectric's shadows.
 */
package com.netease.epay.verifysdk.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import android.widget.EditText;

import com.netease.epay.verifysdk.R;
import com.netease.epay.verifysdk.core.controller.ControllerListener2;
import com.netease.epay.verifysdk.core.controller.ControllerRouter2;
import com.netease.epay.verifysdk.ui.bankcard.BankCardController;
import com.netease.epay.verifysdk.ui.bankcard.BankCardResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.netease.yanxuan.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The flow runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class CardRecognizeBeginActivityTest {

    @Test
    public void aDeniedCameraEndsTheBankCardFlowWithMinus104() {
        // The host is only the launching context; its shadow records the controller's first
        // intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array so the anonymous listener can write the outcome the test reads.
        final String[] outcome = new String[1];
        ControllerRouter2.startController(host, BankCardController.class, new ControllerListener2() {
            @Override
            public void onSuccess(Object result) {
                // Success is recorded as "000000" so it can't be taken for an error code.
                outcome[0] = "000000";
            }

            @Override
            public void onError(String errorCode, String msg, Object result) {
                outcome[0] = errorCode;
            }
        }, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The default of 0 makes a missing request_purpose extra fail this check, not pass it.
        assertEquals(200, intent.getIntExtra("request_purpose", 0));

        CardRecognizeBeginActivity begin = Robolectric.buildActivity(CardRecognizeBeginActivity.class, intent).setup().get();
        // Set before the result arrives, so when the page asks about the camera's rationale, the
        // answer is true.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Results are matched to permissions by index: storage is granted and the camera is
        // denied.
        begin.onRequestPermissionsResult(13,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        // The error reaches the listener during the onRequestPermissionsResult call itself, with
        // no looper idling between them.
        assertEquals("-104", outcome[0]);
        assertTrue(begin.isFinishing());
    }

    // The camera granted: the result page starts the scanner and shows the number that the scan read.
    @Test
    public void aScannedCardsNumberIsShownOnTheResultPage() {
        // Granted on the application's shadow before any page is built, so the pages' permission
        // checks find both held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener stays empty: this test only follows pages and the field's text.
        ControllerRouter2.startController(host, BankCardController.class, new ControllerListener2() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(String errorCode, String msg, Object result) {
            }
        }, null);
        CardRecognizeBeginActivity begin = Robolectric.buildActivity(CardRecognizeBeginActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        begin.onRequestPermissionsResult(13,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The begin page, not the host, starts the result page.
        Intent next = shadowOf(begin).getNextStartedActivity();
        assertEquals(BankCardResultActivity.class.getName(), next.getComponent().getClassName());
        BankCardResultActivity result = Robolectric.buildActivity(BankCardResultActivity.class, next).setup().get();
        Intent[] scan = new Intent[1];
        // The assignment inside the lambda keeps the scanner's intent once await's polling sees it
        // started.
        await(() -> (scan[0] = shadowOf(result).getNextStartedActivity()) != null);

        // receiveResult delivers the result to the result page as the answer to the scanner intent
        // it started.
        shadowOf(result).receiveResult(scan[0], Activity.RESULT_OK, new Intent().putExtra("extra_card_number", "6222020000001234"));
        EditText number = result.findViewById(R.id.et_card_num);
        // Spaces are stripped before comparing, so grouping digits in the field does not change
        // the result.
        assertEquals("6222020000001234", number.getText().toString().replace(" ", ""));
    }
}
