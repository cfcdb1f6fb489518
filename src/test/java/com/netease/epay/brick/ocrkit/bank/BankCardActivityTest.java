/*
 * Opens BankCardActivity with the intent OcrKitsHelper.startBankCard starts from a host activity,
 * then checks both sides of the camera permission. When it is granted, the resumed scan shows the
 * card overlay, whose bottom text includes the name passed in. When it is denied, the activity
 * finishes right after create with result code 2.
 */
package com.netease.epay.brick.ocrkit.bank;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.netease.epay.brick.ocrkit.CardOverlayView;
import com.netease.epay.brick.ocrkit.OcrKitsHelper;
import com.netease.epay.brick.ocrkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The scan runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    /**
     * startBankCard only records the intent on the host; the helper builds the scan from that
     * intent and stops at create, leaving the later lifecycle steps to each test.
     */
    private ActivityController<BankCardActivity> open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OcrKitsHelper.startBankCard(host, "张三", null, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BankCardActivity.class, intent).create();
    }

    @Test
    public void theScanShowsTheCardOverlayWithTheKeepersName() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        BankCardActivity scan = open().start().resume().get();

        CardOverlayView overlay = scan.findViewById(R.id.overlay);
        // The name given to startBankCard must appear in the overlay's bottom text.
        assertTrue(overlay.bottomText.contains("张三"));
    }

    @Test
    public void withoutTheCameraPermissionTheScanClosesWithResultTwo() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        // Only create has run, so the permission check and the finish must already happen there.
        BankCardActivity scan = open().get();

        assertTrue(scan.isFinishing());
        assertEquals(2, shadowOf(scan).getResultCode());
    }
}
