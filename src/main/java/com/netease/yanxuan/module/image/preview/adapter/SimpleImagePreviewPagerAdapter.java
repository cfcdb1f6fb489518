/*
 * Image preview pager adapter that hands its URL list and crop flag to the parent and reuses the
 * parent's page creation.
 */
package com.netease.yanxuan.module.image.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SimpleImagePreviewPagerAdapter extends ImagePreviewPagerAdapter {

    public SimpleImagePreviewPagerAdapter(Context context, List<String> urls, boolean centerCrop) {
        super(context, urls, centerCrop);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast makes a non-View page from the parent fail here with a ClassCastException.
        return (View) super.instantiateItem(container, position);
    }
}
