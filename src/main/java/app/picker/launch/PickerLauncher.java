/*
 * Opens the picker's crop screen for a result. The activity class comes from HTImagePicker's
 * current picker, and the source files, output size, camera file path and origin code travel as
 * string-keyed extras.
 */
package app.picker.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.picker.intent.IntentConfigurer;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;

import java.util.ArrayList;

public class PickerLauncher {

    public static void startPicker(
            @NonNull Activity activity,
            ArrayList<String> cropFile,
            int outputX,
            int outputY,
            String filePath,
            int from,
            int requestCode,
            @Nullable IntentConfigurer intentConfigurer) {
        Class fragmentClass = HTImagePicker.INSTANCE.getPicker().getCropActivityClass();
        Intent intent = new Intent(activity, fragmentClass);
        intent.putStringArrayListExtra("crop_src_files", cropFile);
        intent.putExtra("outputX", outputX);//裁剪的大小
        intent.putExtra("outputY", outputY);
        intent.putExtra("camera_system_file_path", filePath);
        intent.putExtra("from", from);
        // Runs after the standard extras are set, so the configurer can overwrite any of them.
        if (intentConfigurer != null) {
            intentConfigurer.prepareIntent(intent);
        }
        // The result comes back to this activity tagged with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

}
