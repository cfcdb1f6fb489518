/*
 * Holds references to the three views of the item_nav_popmenu_list layout: an icon, a separator
 * line and a name text under a ConstraintLayout root. The inflate overloads inflate the layout
 * detached and end in bind. bind resolves the ids in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemNavPopmenuListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView imgIcon;

    @NonNull
    public final View separateLine;

    @NonNull
    public final TextView tvName;

    private ItemNavPopmenuListBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimpleDraweeView imgIcon, @NonNull View separateLine, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.separateLine = separateLine;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNavPopmenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavPopmenuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root; any attaching is done
        // by the addView below.
        View root = inflater.inflate(R.layout.item_nav_popmenu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNavPopmenuListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup so that the exception after the block names the missing
            // view, for example tv_name when the icon and line exist but the text does not.
            id = R.id.img_icon;
            SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.separate_line;
            // Declared as a plain View, so any view class with this id is accepted, unlike imgIcon
            // and tvName, whose assignments cast.
            View separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemNavPopmenuListBinding((ConstraintLayout) rootView, imgIcon, separateLine, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
