/*
 * Opens photo preview screens. Every entry point ends in startPreview, which puts the photo list
 * under a single extra key, lets an optional IntentConfigurer adjust the intent, and starts the
 * activity without asking for a result. startDefaultPreview and previewSingle differ only in which
 * activity class they read from HTImagePicker's current ClassPair.
 */
package app.picker.preview;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import media.thumbnail.holder.ClassPair;
import app.picker.intent.IntentConfigurer;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.ArrayList;

public class PhotoPreviewLauncher {

    public static void startPreview(
            @NonNull Activity activity,
            @NonNull Class previewActivityClass,
            ArrayList<PhotoInfo> photos,
            @Nullable IntentConfigurer intentConfigurer) {
        Intent intent = new Intent(activity, previewActivityClass);
        intent.putExtra("HTBaseImagePreviewActivity_PhotoInfoListKey", photos);
        // Applied after the photo list is set, so a configurer can replace that extra too.
        if (intentConfigurer != null) {
            intentConfigurer.prepareIntent(intent);
        }
        activity.startActivity(intent);
    }

    public static void startDefaultPreview(
            @NonNull Activity activity,
            ArrayList<PhotoInfo> photos,
            @Nullable IntentConfigurer intentConfigurer) {
        ClassPair pair = HTImagePicker.INSTANCE.getPicker();
        Class previewActivityClass = pair.getPreviewActivityClass();
        startPreview(activity, previewActivityClass, photos, intentConfigurer);
    }

    public static void previewSingle(
            @NonNull Activity activity,
            PhotoInfo photo,
            @Nullable IntentConfigurer intentConfigurer) {
        ClassPair pair = HTImagePicker.INSTANCE.getPicker();
        Class clazz = pair.getSinglePreviewActivityClass();
        // The single photo goes into a fresh one-item list, so the single-preview screen receives
        // the same list-typed extra as a multi-photo preview.
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        photos.add(photo);
        startPreview(activity, clazz, photos, intentConfigurer);
    }

}
