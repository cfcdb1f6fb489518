/*
 * Builds an intent for the crop screen class configured on the shared HTImagePicker picker. It
 * carries the source paths, output size, camera file path and origin code as extras, then starts
 * the screen for a result under requestCode.
 */
package com.netease.hearttouch.htimagepicker.core.imagecrop;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;

import java.util.ArrayList;

import callback.IntentCallback;

public class ImageCropLauncher {
    public static void startCropActivity(@NonNull Activity activity, ArrayList<String> srcFiles, int outputX, int outputY, String cameraFilePath, int from, int requestCode, @Nullable IntentCallback callback) {
        Intent intent = new Intent(activity, HTImagePicker.INSTANCE.getPicker().getCropActivityClass());
        intent.putStringArrayListExtra("crop_src_files", srcFiles);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("camera_system_file_path", cameraFilePath);
        intent.putExtra("from", from);
        // The optional callback gets the intent after every extra is set and before launch, so it
        // can add or change extras.
        if (callback != null) {
            callback.onIntentCreated(intent);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
