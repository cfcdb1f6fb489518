/*
 * Drives PermissionRequester's camera request in a bare FragmentActivity. The request adds a
 * HelpDialogFragment under the empty tag, and each test feeds its answer by hand through
 * onRequestPermissionsResult with request code 5. The callback records each outcome as text in
 * heard, so the tests compare the whole list. A grant is reported and leaves the screen free to
 * ask again, while a denial with no rationale left arrives as never ask with the result map.
 */
package com.netease.permissioncompat;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permission.PermissionCallback;
import permission.PermissionRequester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// The screen runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class HelpDialogFragmentTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final List<String> heard = new ArrayList<>();
    private FragmentActivity screen;

    @Before
    public void ask() {
        // setup() takes the activity through create, start and resume, so it can host the dialog
        // fragment.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionRequester.requestPermissions(screen, CAMERA, 5, new PermissionCallback() {
            @Override
            public void onGranted(int requestCode, String[] permissions) {
                heard.add("granted " + requestCode);
            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> permissions) {
                heard.add("denied " + requestCode);
            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> permissions) {
                heard.add("never ask " + requestCode + " " + permissions);
            }
        });
        // Running the queued main-thread work attaches the dialog before answer looks it up.
        ShadowLooper.idleMainLooper();
    }

    private void answer(int result) {
        // The dialog is found by the empty tag, and the system request it made must name the
        // camera. After the result, idling lets it leave, and the null lookup proves it is gone.
        HelpDialogFragment dialog = (HelpDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        dialog.onRequestPermissionsResult(5, CAMERA, new int[]{result});
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void aGrantedPermissionIsReportedAndTheScreenMayAskAgain() {
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals("[granted 5]", heard.toString());

        // The answer freed the screen: its next request is heard too.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera is now granted and the callback is null: the screen must not stay listed
        // among the requesting activities after this request.
        PermissionRequester.requestPermissions(screen, CAMERA, 6, null);
        assertEquals(0, PermissionRequester.requestingActivities.size());
    }

    @Test
    public void aDenialWithNoRationaleLeftIsReportedAsNeverAsk() {
        answer(PackageManager.PERMISSION_DENIED);
        // -1 is PackageManager.PERMISSION_DENIED; the map keys each permission to its result.
        assertEquals("[never ask 5 {android.permission.CAMERA=-1}]", heard.toString());
    }
}
