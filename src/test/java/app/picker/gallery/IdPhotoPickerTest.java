/*
 * Opens the pay SDK's picker through PPHelper.take on a host screen and checks its grid and album
 * popup. The first test grants storage reading and mounts a content provider borrowed from
 * LiveFeedbackActivityTest as the media store, so the grid holds the camera cell and one picture.
 * The second grants the permission but mounts no provider and still expects the all-pictures album
 * in the popup.
 */
package app.picker.gallery;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.netease.epay.brick.picpick.PPHelper;
import com.netease.epay.brick.picpick.PPImageView;
import com.netease.epay.brick.picpick.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.module.live.report.LiveFeedbackActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay SDK's ID photo picker: the camera cell, then the phone's pictures, and the albums under its title. */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoPickerTest {

    @Test
    public void thePickerShowsTheCameraThenThePicturesAndTheirAlbums() {
        // the app may read the pictures: the phone's one picture, in the camera's album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers the Pictures provider under MediaStore's authority, so the picker's queries
        // reach it.
        Robolectric.setupContentProvider(LiveFeedbackActivityTest.Pictures.class, MediaStore.AUTHORITY);
        Activity picker = Screens.open(host -> PPHelper.take(host, true, path -> { }));

        GridView grid = picker.findViewById(R.id.image_grid_list);
        // A GridView creates its child views only in layout, so each poll measures and lays it out
        // at 1080 by 1920 before counting children; two children mean the camera cell plus the
        // single picture.
        Screens.await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return grid.getChildCount() == 2;
        });
        // the camera cell shows its camera, the picture follows
        assertTrue(((ViewGroup) grid.getChildAt(0)).getChildAt(0) instanceof ImageView);
        assertTrue(grid.getChildAt(1) instanceof PPImageView);

        // Tapping the title opens the album list as a PopupWindow, read back as the application's
        // latest popup.
        picker.findViewById(R.id.tv_title).performClick();
        PopupWindow albums = shadowOf(picker.getApplication()).getLatestPopupWindow();
        assertTrue(albums.isShowing());
        // every picture, then the camera's album
        Screens.awaitText(albums.getContentView(), picker.getString(R.string.epaypp_all_image));
        // After the all-pictures entry, the provider's album named Camera is listed.
        assertNotNull(Screens.findText(albums.getContentView(), "Camera"));
    }

    @Test
    public void aPhoneWithoutPicturesStillListsTheAllPicturesAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // No provider is registered in this test, so the picker finds no pictures.
        Activity picker = Screens.open(host -> PPHelper.take(host, true, path -> { }));

        picker.findViewById(R.id.tv_title).performClick();
        PopupWindow albums = shadowOf(picker.getApplication()).getLatestPopupWindow();
        // Awaited because the all-pictures entry must be listed even with nothing to show.
        Screens.awaitText(albums.getContentView(), picker.getString(R.string.epaypp_all_image));
    }
}
