/*
 * IDTakePhotoActivity launches the camera app once, in onCreate, and waits for its result in
 * onActivityResult. The returned thumbnail is written as a JPEG into the cache directory. Every
 * outcome ends in backToPicker, which IDCropActivity uses too: it carries the file's path, or null
 * when there is no camera app, the capture is cancelled or the write fails.
 */
package com.netease.epay.brick.picpick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the ID photo with the device's camera app and hands the picture's path back to the
 * picker (ImagePickerActivity.onNewIntent, "extra_image_path"); no picture, no path.
 */
public class IDTakePhotoActivity extends FragmentActivity {
    private static final int REQUEST_CAPTURE = 1;

    public static void start(Activity activity, int pageType) {
        Intent intent = new Intent(activity, IDTakePhotoActivity.class);
        intent.putExtra("extra_id_card_page_type", pageType);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated activity does not launch a second capture while
        // the first result is pending.
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // No app can handle the capture intent, so the picker gets a null path at once.
            if (capture.resolveActivity(getPackageManager()) == null) {
                backToPicker(this, null);
                return;
            }
            startActivityForResult(capture, REQUEST_CAPTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra; a
        // cancelled capture or missing data leaves photo null.
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo != null) {
            // The current time in the name gives each capture a new file in the cache directory.
            File file = new File(getCacheDir(), "epaypp_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // path is set only after compress runs, so a failed write leaves it null.
                path = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        backToPicker(this, path);
    }

    /**
     * Brings the picker back to the front with path; the picker ends with it.
     */
    static void backToPicker(Activity activity, String path) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing picker and hands it
        // this intent through onNewIntent rather than starting a new picker.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_image_path", path);
        activity.startActivity(intent);
        // The calling page is finished as well, so it does not stay behind the picker.
        activity.finish();
    }
}
