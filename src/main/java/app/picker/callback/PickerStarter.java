/*
 * Starts the picker's pick screen. launchPicker takes HTImagePicker's current ClassPair, stores
 * the given ClassSource in it as its second element, and passes the pair's pick activity class to
 * startPickerActivity. That method puts the config and a callback key into the intent. The key is
 * what PickCallbackRegistry returns, and its cancelPick and finishPick take the same key to reach
 * the callback.
 */
package app.picker.callback;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.logging.LogFacade;
import app.picker.ImagePickCallback;
import media.thumbnail.holder.ClassPair;
import media.thumbnail.holder.ClassSource;
import app.picker.registry.PickCallbackRegistry;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;

public class PickerStarter {

    public static void launchPicker(
            Context context,
            HTPickParamConfig config,
            ClassSource css,
            ImagePickCallback callback) {
        ClassPair pair = HTImagePicker.INSTANCE.getPicker();
        // Set on the pair before its pick activity class is read.
        pair.setSecond(css);

        Class clazz = pair.getPickActivityClass();
        startPickerActivity(clazz, context, config, callback);
    }

    public static void startPickerActivity(
            @NonNull Class photoPickActivityClass,
            Context context,
            HTPickParamConfig paramConfig,
            ImagePickCallback imagePickCallback) {
        // A null config does not stop the launch: a default-built config is used, and the null is
        // reported through LogFacade.
        if (paramConfig == null) {
            paramConfig = new HTPickParamConfig.Builder().build();
            LogFacade.exception("ImagePickHelper", new Exception("paramConfig == null"));
        }

        Intent intent = new Intent(context, photoPickActivityClass);
        intent.putExtra("params_config", paramConfig);
        // The key is the context's hashCode, or 0 when the context or callback is null. The
        // registry ignores 0, so such a pick never reports back.
        int imagePickCallbackKey = PickCallbackRegistry.registerCallback(context, imagePickCallback);
        intent.putExtra("listener_key", imagePickCallbackKey);
        context.startActivity(intent);
    }

}
