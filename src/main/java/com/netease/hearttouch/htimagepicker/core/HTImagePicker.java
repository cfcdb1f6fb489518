/*
 * Process-wide entry point held as the single enum constant. init stores the context for
 * ContextUtil and ImageCacheManager and records the picker classes, and launch hands a pick
 * request to ImagePickHelper. init must run before getSettings, getPicker or the camera screen
 * read picker, because picker stays null until then.
 */
package com.netease.hearttouch.htimagepicker.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagepick.activity.ImagePickHelper;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;

import app.cache2.ImageCacheManager;
import ui.imagepick.ImagePickCallback;
import media.thumbnail.holder.ClassPair;
import media.thumbnail.holder.ClassSource;

/**
 * Image pick library interface entry
 */
public enum HTImagePicker {
    INSTANCE;

    public ClassPair picker;

    /**
     * init imagePicker lib
     */
    public void init(Context context, @Nullable ClassSource classSource) {
        ContextUtil util = ContextUtil.INSTANCE;
        util.setContext(context);
        ImageCacheManager.setContext(context);

        // With no classSource given, a default built from ClassSource.PickCallback is used, so
        // picker is non-null after any init call.
        if (classSource != null) {
            picker = new ClassPair(classSource, null);
        } else {
            picker = new ClassPair(new ClassSource.PickCallback().build(), null);
        }
    }

    HTImagePicker() {
    }

    /**
     * get setting
     *
     * @return ClassSource
     */
    public synchronized ClassSource getSettings() {
        // Returns the ClassSource that init placed first in the pair.
        return picker.getFirst();
    }


    /*
     * Entry to start image picking
     */
    public void launch(
            Context activity, HTPickParamConfig options,
            ClassSource settings, ImagePickCallback callback
    ) {
        ImagePickHelper.launch(activity, options, settings, callback);
    }

    public synchronized ClassPair getPicker() {
        return picker;
    }
}
