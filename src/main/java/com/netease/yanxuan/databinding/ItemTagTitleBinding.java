/*
 * Binds a LinearLayout item from item_tag_title to five children: a FrameLayout banner, a
 * description TextView, a SimpleDraweeView image, a warning TextView and a title TextView. inflate
 * creates the item and calls bind, which looks the children up in a fixed order. bind builds the
 * binding only when all five are found. The first child not found stops the lookups and raises a
 * NullPointerException naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTagTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id like the text and image children, and typed as FrameLayout, so a child of
     * another class under tag_banner throws ClassCastException in bind.
     */
    @NonNull
    public final FrameLayout tagBanner;

    @NonNull
    public final TextView tagDesc;

    @NonNull
    public final SimpleDraweeView tagImg;

    @NonNull
    public final TextView tagNewWarning;

    @NonNull
    public final TextView tagTitleAboveDesc;

    private ItemTagTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tagBanner,
                                @NonNull TextView tagDesc, @NonNull SimpleDraweeView tagImg,
                                @NonNull TextView tagNewWarning, @NonNull TextView tagTitleAboveDesc) {
        this.rootView = rootView;
        this.tagBanner = tagBanner;
        this.tagDesc = tagDesc;
        this.tagImg = tagImg;
        this.tagNewWarning = tagNewWarning;
        this.tagTitleAboveDesc = tagTitleAboveDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached item; the caller attaches getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach false returns the item itself with parent's layout params; the
        // addView below attaches it only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tag_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Order is tag_banner, tag_desc, tag_img, tag_new_warning, tag_title_above_desc, with id
        // set before each lookup. If tag_banner and tag_desc are found but tag_img is not, id
        // holds R.id.tag_img and the last two lookups are skipped.
        missingId:
        {
            id = R.id.tag_banner;
            FrameLayout tagBanner = ViewBindings.findChildViewById(rootView, id);
            if (tagBanner == null) {
                break missingId;
            }

            id = R.id.tag_desc;
            TextView tagDesc = ViewBindings.findChildViewById(rootView, id);
            if (tagDesc == null) {
                break missingId;
            }

            id = R.id.tag_img;
            SimpleDraweeView tagImg = ViewBindings.findChildViewById(rootView, id);
            if (tagImg == null) {
                break missingId;
            }

            id = R.id.tag_new_warning;
            TextView tagNewWarning = ViewBindings.findChildViewById(rootView, id);
            if (tagNewWarning == null) {
                break missingId;
            }

            id = R.id.tag_title_above_desc;
            TextView tagTitleAboveDesc = ViewBindings.findChildViewById(rootView, id);
            if (tagTitleAboveDesc == null) {
                break missingId;
            }

            // Only reached after all five checks pass, so every @NonNull field receives a real
            // view.
            return new ItemTagTitleBinding((LinearLayout) rootView, tagBanner, tagDesc, tagImg, tagNewWarning,
                    tagTitleAboveDesc);
        }
        // When several children are absent, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
