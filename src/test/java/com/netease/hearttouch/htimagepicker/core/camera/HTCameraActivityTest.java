/*
 * Starts the camera screen with a picker selection already installed and checks what it does with
 * that selection. When the selection names a camera fragment, that fragment is added under the tag
 * "fragment_tag" and carries the intent's photo limit and output directory. When it names none,
 * the page finishes with RESULT_CANCELED. The helper start pauses frames and sets the selection
 * before building the activity, so the selection is in place before any lifecycle step runs.
 */
package com.netease.hearttouch.htimagepicker.core.camera;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;

import media.thumbnail.holder.ClassSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HTCameraActivityTest {

    /**
     * Runs in the order the tests need: frames are paused, the picker gets its selection, and only
     * then is the activity built. The returned activity has already been through setup.
     */
    private static HTCameraActivity start(ClassSource selection) {
        Application app = RuntimeEnvironment.getApplication();
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // the app's start has set up the picker; a pick screen gives its own selection
        HTImagePicker.INSTANCE.getPicker().setSecond(selection);
        // The cache directory and a limit of 3 are the two values the first test expects to find
        // on the fragment.
        Intent intent = new Intent(app, HTCameraActivity.class)
                .putExtra("camera_output_dir", app.getCacheDir().getPath())
                .putExtra("camera_photo_limit", 3);
        ActivityController<HTCameraActivity> controller = Robolectric.buildActivity(HTCameraActivity.class, intent);
        // setup() takes the activity through create, start, resume and visible before returning
        // it, so anything the activity does on opening has already happened.
        return controller.setup().get();
    }

    @Test
    public void theSelectionsCameraFragmentGetsTheOutputDirAndLimit() {
        HTCameraActivity activity = start(new ClassSource.PickCallback()
                .setCameraFragment(MultiPhotoCameraFragment.class).build());

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
        assertTrue(fragment instanceof MultiPhotoCameraFragment);
        assertEquals(3, ((HTBaseCameraFragment) fragment).maxPhotoCount);
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir().getPath(), ((HTBaseCameraFragment) fragment).outputDir);
        // the strip of photos taken starts with its placeholder, under the tip of how many may be taken
        RecyclerView gallery = activity.findViewById(R.id.rv_camera_gallery);
        // The gallery must settle at exactly one child, the placeholder, because no photo has been
        // taken.
        Screens.await(() -> gallery.getChildCount() == 1);
        // The tip is formatted with the same limit of 3 that the intent passed.
        assertEquals(activity.getString(R.string.camera_takephoto_limit_first_tip, 3),
                ((TextView) activity.findViewById(R.id.btn_camera_tip)).getText().toString());
    }

    @Test
    public void withoutACameraFragmentThePageClosesCancelled() {
        HTCameraActivity activity = start(new ClassSource.PickCallback().build());

        // With no fragment to show, the page is expected to finish during setup itself and leave a
        // cancelled result for its caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
