package com.netease.yanxuan.yxqrcode.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan screen, as the home page's scan button starts it once the camera may be used: its scanner under the title,
 * with the album to pick a picture of a code from.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeActivityTest {

    @Test
    public void scanScreenShowsItsScannerAndTheAlbum() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(caller.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrcodeActivity.start(caller);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(QrcodeActivity.class.getName(), intent.getComponent().getClassName());
        QrcodeActivity scan = Robolectric.buildActivity(QrcodeActivity.class, intent).setup().get();

        assertTrue(scan.getQrcodeView().isShown());
        Screens.awaitText(scan.getWindow().getDecorView(), scan.getString(R.string.album));
    }

    // Without the camera, the scan screen asks for it; its "to set" opens the app's page of the device's settings.
    @Test
    public void scanScreenWithoutTheCameraOpensTheAppsSettings() {
        ShadowChoreographer.setPaused(true);
        QrcodeActivity scan = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", scan.getPackageName(), null));
        shadowOf(scan.getPackageManager()).addResolveInfoForIntent(details, new ResolveInfo());
        scan.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();

        Screens.tapDialogButton(scan.getString(R.string.to_set));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(scan).getNextStartedActivity().getAction());
    }
}
