package com.netease.talnolor.module.image.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.netease.yanxuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker's video tools, opened as the picker opens them: the recorder shows its camera preview and
 * record controls, and the editor shows a picked clip with its thumbnail strip and range bar; the top bar's
 * back leaves each.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordEditActivitiesTest {

    private Activity picker;

    @Before
    public void setUp() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        picker = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends Activity> T open(Class<T> expected) {
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    @Test
    public void recorderShowsItsPreviewAndControlsAndBackLeaves() {
        VideoRecordActivity.start(picker, null, false);
        VideoRecordActivity recorder = open(VideoRecordActivity.class);
        assertTrue(recorder.findViewById(R.id.video_surface_view).isShown());
        assertTrue(recorder.findViewById(R.id.video_record_outer_circle_operator).isShown());
        assertEquals(recorder.getString(R.string.pia_video_record_default_pop_tip),
                ((TextView) recorder.findViewById(R.id.video_record_time_tips)).getText().toString());
        recorder.findViewById(R.id.back_ic).performClick();
        assertTrue(recorder.isFinishing());
    }

    // A press that the screen takes back (a parent's gesture) before the long press starts records nothing.
    @Test
    public void aPressCancelledBeforeTheLongPressRecordsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        VideoRecordActivity.start(picker, null, false);
        VideoRecordActivity recorder = open(VideoRecordActivity.class);
        View button = recorder.findViewById(R.id.video_record_outer_circle_operator);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(recorder.getBottomCtrl().recording);
    }

    @Test
    public void editorShowsThePickedClipWithItsRangeAndBackLeaves() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        new FileOutputStream(clip).close();
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        VideoEditActivity.start(picker, 15000L, null, clip.getAbsolutePath(), false);
        VideoEditActivity editor = open(VideoEditActivity.class);
        assertTrue(editor.findViewById(R.id.edit_video_preview).isShown());
        assertTrue(editor.findViewById(R.id.id_rv_id).isShown());
        assertNotNull(((android.view.ViewGroup) editor.findViewById(R.id.seek_bar_layout)).getChildAt(0));
        editor.findViewById(R.id.back_ic).performClick();
        assertTrue(editor.isFinishing());
    }

    // a picked clip that is no longer on disk closes the editor instead of being read
    @Test
    public void editorWithAMissingClipCloses() {
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4");
        VideoEditActivity.start(picker, 15000L, null, gone.getAbsolutePath(), false);
        assertTrue(open(VideoEditActivity.class).isFinishing());
    }
}
