/*
 * Binds layout item_new_home_quavoza_3_item, a LinearLayout holding an icon and a title. inflate
 * creates the tree and calls bind. bind looks up sdv_icon, then tv_title, and returns the binding
 * or throws naming the first one absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Binding for item_new_home_quavoza_3_item: an icon and a title under a LinearLayout root.
 */
public final class ItemNewHomeQuavoza3ItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind invokes it only once both children are found, so neither field is null.
     */
    private ItemNewHomeQuavoza3ItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView sdvIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.sdvIcon = sdvIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewHomeQuavoza3ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeQuavoza3ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes LayoutParams; the root is attached by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_home_quavoza_3_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewHomeQuavoza3ItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // If sdv_icon is absent the break happens with id still set to it, so tv_title is
            // never looked up and the message names sdv_icon.
            id = R.id.sdv_icon;
            SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdvIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // passed.
            return new ItemNewHomeQuavoza3ItemBinding((LinearLayout) rootView, sdvIcon, tvTitle);
        }
        // getResourceName throws Resources.NotFoundException for an id the resources do not know;
        // otherwise its full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
