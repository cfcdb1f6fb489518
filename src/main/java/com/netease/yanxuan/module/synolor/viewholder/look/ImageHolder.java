/*
 * Wraps an inflated image page, forwards taps on the image to the notifier, and undoes the swipe
 * scaling that the page-change listener applies.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import android.view.View;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.view.TagView;

public class ImageHolder extends BaseLookHolder implements View.OnClickListener {
    SimpleDraweeView imageView;
    TagView tagView;
    View contentView;

    public ImageHolder(View view, int position, int type, EventNotifier eventListener) {
        super(position, type, eventListener);
        imageView = view.findViewById(R.id.sdv_look);
        tagView = view.findViewById(R.id.look_tag_view);
        imageView.setOnClickListener(this);
        contentView = view;
    }

    @Override
    public void onClick(View v) {
        // The last argument is the literal 1, the same value as the image page type.
        eventListener.onEventNotify("onClick", v, position, 1);
    }

    @Override
    public void restoreHeight(int height) {
        // Returns the page to its unscaled state at the given height; the tag overlay is reset on
        // both axes because swipes scale it on both, while the image is scaled only on X.
        imageView.setScaleX(1.0f);
        imageView.getLayoutParams().height = height;
        tagView.setScaleX(1.0f);
        tagView.setScaleY(1.0f);
        imageView.invalidate();
        tagView.invalidate();
        contentView.requestLayout();
    }
}
