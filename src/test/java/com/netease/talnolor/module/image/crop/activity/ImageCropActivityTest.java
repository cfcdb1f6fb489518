package com.netease.talnolor.module.image.crop.activity;

import android.app.Activity;
import android.graphics.Bitmap;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.imagecrop.ImageCropLauncher;
import com.netease.yanxuan.Screens;
import com.netease.yxabstract.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import media.thumbnail.holder.ClassSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The avatar's crop screen, as the picker opens it for the picture chosen: saved, it hands back the cropped picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {

    @Test
    public void theChosenPictureIsCroppedAndHandedBack() throws Exception {
        // the avatar's pick: this screen crops the picture chosen
        HTImagePicker.INSTANCE.getPicker().setSecond(new ClassSource.PickCallback()
                .setCropActivity(ImageCropActivity.class).setCropEnabled(true).build());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageCropActivity crop = Screens.open(host -> ImageCropLauncher.startCropActivity(host,
                new ArrayList<>(Collections.singletonList(picture.getPath())), 500, 500, null, 0, 1, null));
        assertTrue(Screens.shows(crop, R.string.personal_info_customize_avatar));

        crop.findViewById(R.id.nav_right_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File cropped = new File(shadowOf(crop).getResultIntent().getStringArrayListExtra("photo_paths").get(0));
        assertTrue(cropped.exists());
        // Robolectric's storage reports no free space, so the app writes it in the working directory
        cropped.delete();
    }
}
