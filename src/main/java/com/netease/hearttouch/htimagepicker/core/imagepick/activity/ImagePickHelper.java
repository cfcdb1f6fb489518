/*
 * Opens the image-pick screen. launch gets the picker from the shared HTImagePicker instance and
 * sets the given source on it with setSecond. It then reads the activity class from the picker and
 * passes it to launchActivity. launchActivity puts the configuration into an intent, registers the
 * callback for an integer key, adds that key, and starts the activity from the given context.
 */
package com.netease.hearttouch.htimagepicker.core.imagepick.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import ui.imagepick.ImagePickCallback;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import app.log.LogFacade;
import media.thumbnail.holder.ClassPair;
import media.thumbnail.holder.ClassSource;
import app.imagepick.PickCallbackRegistry;

public class ImagePickHelper {

    public static void launch(Context context, HTPickParamConfig paramConfig, ClassSource listener, ImagePickCallback callback) {
        ClassPair factory = HTImagePicker.INSTANCE.getPicker();
        // The source is set before the activity class is read and the activity started.
        factory.setSecond(listener);
        Class pickActivityClass = factory.getPickActivityClass();
        launchActivity(pickActivityClass, context, paramConfig, callback);
    }

    /**
     * Can also be called directly to open a chosen activity class without going through the shared
     * picker.
     */
    public static void launchActivity(@NonNull Class pickActivityClass, Context context, HTPickParamConfig paramConfig, ImagePickCallback callback) {
        // Fall back to a default configuration and report the missing one.
        if (paramConfig == null) {
            paramConfig = new HTPickParamConfig.Builder().build();
            LogFacade.error("ImagePickHelper", new Exception("paramConfig == null"));
        }
        Intent intent = new Intent(context, pickActivityClass);
        // The started activity reads the configuration back under "params_config" and the callback
        // key under "listener_key".
        intent.putExtra("params_config", paramConfig);

        // The callback is kept in a registry; only its key travels with the intent.
        int listenerKey = PickCallbackRegistry.register(context, callback);
        intent.putExtra("listener_key", listenerKey);
        context.startActivity(intent);
    }
}
