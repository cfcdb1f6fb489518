package com.netease.yanxuan.module.image.preview.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment editor's media preview: deleting the shown picture and going back hands the editor
 * the pictures left and the slot it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class EditCommentMediaPreviewActivityTest {

    private static PhotoInfo photo(String path) {
        PhotoInfo info = new PhotoInfo();
        info.filePath = path;
        return info;
    }

    @Test
    public void deletingThenBackReturnsThePicturesLeft() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(photo("/sdcard/a.jpg"));
        photos.add(photo("/sdcard/b.jpg"));
        // the last one a video: it is previewed with its play button
        PhotoInfo video = photo("/sdcard/c.mp4");
        video.setVideo(true);
        photos.add(video);
        EditCommentMediaPreviewActivity.startForResult(editor, 3, 1, photos, null, true);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(6, started.requestCode);

        EditCommentMediaPreviewActivity page = Robolectric.buildActivity(EditCommentMediaPreviewActivity.class, started.intent).setup().get();
        Screens.await(() -> page.findViewById(R.id.video_play_ctrl) != null);
        page.findViewById(R.id.delete_ic).performClick();
        page.findViewById(R.id.back_ic).performClick();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        List<PhotoInfo> left = result.getParcelableArrayListExtra("media_path");
        assertEquals(2, left.size());
        assertEquals("/sdcard/a.jpg", left.get(0).getFilePath());
        assertEquals("/sdcard/c.mp4", left.get(1).getFilePath());
        assertEquals(3, result.getIntExtra("adapter_position", -1));
    }
}
