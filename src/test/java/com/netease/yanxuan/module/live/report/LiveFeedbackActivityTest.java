package com.netease.yanxuan.module.live.report;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.module.image.pick.activity.PickImageActivity;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.permission.StoragePermission;
import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live video feedback form: one reason at a time, and the submit button only once a reason and
 * a picture are chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedbackActivityTest {

    private static boolean checked(ViewGroup rows, int row) {
        return ((CheckBox) rows.getChildAt(row).findViewById(R.id.cb_feedback)).isChecked();
    }

    /** The phone's pictures as the media store answers them: one picture in the camera's album. */
    public static class Pictures extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "bucket_display_name", "_size", "date_modified"});
            if (uri.getPath().endsWith("images/media")) {
                rows.addRow(new Object[]{1, "/sdcard/DCIM/Camera/live.jpg", "Camera", 1000, 1});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void submitNeedsOneReasonAndAPicture() {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.route(caller, LiveFeedbackActivity.ROUTER_URL);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LiveFeedbackActivity page = Robolectric.buildActivity(LiveFeedbackActivity.class, intent).setup().get();
        ViewGroup rows = page.findViewById(R.id.ll_contents_container);
        assertFalse(page.findViewById(R.id.button).isEnabled());

        rows.getChildAt(0).performClick();
        assertTrue(checked(rows, 0));
        assertFalse(page.findViewById(R.id.button).isEnabled());
        rows.getChildAt(1).performClick();
        assertFalse(checked(rows, 0));
        assertTrue(checked(rows, 1));

        // the add cell opens the picker (the app may read the pictures): the camera cell, then the phone's one picture
        shadowOf(page.getApplication()).grantPermissions(StoragePermission.PERMISSIONS);
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        ViewGroup photos = page.findViewById(R.id.prv_photo_feedback);
        photos.getChildAt(0).findViewById(R.id.iv_add).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), pick.getComponent().getClassName());
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, pick).setup().get();
        RecyclerView grid = ((HTRefreshRecyclerView) picker.findViewById(R.id.rv_photo_pick_image)).getRecyclerView();
        Screens.await(() -> grid.getChildCount() == 2);
        assertNotNull(grid.getChildAt(0).findViewById(R.id.view_camera_pick_image));
        // the title lists the albums: all pictures, and the picture's own
        picker.findViewById(R.id.tv_title_pick_image).performClick();
        PopupWindow albums = shadowOf(picker.getApplication()).getLatestPopupWindow();
        Screens.awaitText(albums.getContentView(), "Camera");
        albums.dismiss();
        // the picture chosen and the choice completed: the screen has its picture
        grid.getChildAt(1).findViewById(R.id.rl_container_pick_image).performClick();
        picker.findViewById(R.id.btn_complete_pick_image).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.findViewById(R.id.button).isEnabled());
    }
}
