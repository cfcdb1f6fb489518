package com.netease.hearttouch.htimagepicker.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.netease.hearttouch.htimagepicker.core.imagepick.activity.ImagePickHelper;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;

import app.cache2.ImageCacheManager;
import ui.imagepick.ImagePickCallback;
import settings.AddressItem;
import settings.Picker;

/**
 * Image pick library interface entry
 */
public enum HTImagePicker {
    INSTANCE;

    public Picker picker;

    /**
     * init imagePicker lib
     */
    public void init(Context context, @Nullable AddressItem addressItem) {
        ContextUtil util = ContextUtil.INSTANCE;
        util.init(context);
        ImageCacheManager.setContext(context);

        if (addressItem != null) {
            picker = new Picker(addressItem);
        } else {
            picker = new Picker(AddressItem.DEFAULT);
        }
    }

    HTImagePicker() {
    }

    /**
     * get setting
     *
     * @return AddressItem
     */
    public synchronized AddressItem getSettings() {
        return picker.getSettings();
    }


    /*
     * Entry to start image picking
     */
    public void launch(
            Context activity, HTPickParamConfig options,
            AddressItem settings, ImagePickCallback callback
    ) {
        ImagePickHelper.launch(activity, options, settings, callback);
    }

    public synchronized Picker getPicker() {
        return picker;
    }
}
