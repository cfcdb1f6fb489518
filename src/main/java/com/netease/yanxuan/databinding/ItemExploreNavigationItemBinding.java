/*
 * Binds the item_explore_navigation_item layout, a ConstraintLayout with two TextViews, a
 * SimpleDraweeView and a Space. inflate creates the root and passes it to bind. bind checks the
 * five IDs in order and builds the holder only when all five are present. Otherwise it throws with
 * the first missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemExploreNavigationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the view at iv_new_tag must be a TextView or subclass, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final TextView ivNewTag;

    @NonNull
    public final SimpleDraweeView sdvIcon;

    /**
     * Kept as a field even though a Space draws nothing, because bind requires it and fails if
     * space_help is absent.
     */
    @NonNull
    public final Space spaceHelp;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private ItemExploreNavigationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ivNewTag, @NonNull SimpleDraweeView sdvIcon,
            @NonNull Space spaceHelp, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivNewTag = ivNewTag;
        this.sdvIcon = sdvIcon;
        this.spaceHelp = spaceHelp;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // With a null parent, the root gets no layout params from a container.
        View root = inflater.inflate(R.layout.item_explore_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreNavigationItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be named in the error.
        int id;
        // Order of checks: iv_new_tag, sdv_icon, space_help, tv_desc, tv_title. If both tv_desc
        // and tv_title are missing, only tv_desc is reported.
        missingId: {
            id = R.id.iv_new_tag;
            TextView ivNewTag = ViewBindings.findChildViewById(rootView, id);
            if (ivNewTag == null) {
                break missingId;
            }

            id = R.id.sdv_icon;
            SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdvIcon == null) {
                break missingId;
            }

            id = R.id.space_help;
            Space spaceHelp = ViewBindings.findChildViewById(rootView, id);
            if (spaceHelp == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ItemExploreNavigationItemBinding((ConstraintLayout) rootView, ivNewTag,
                    sdvIcon, spaceHelp, tvDesc, tvTitle);
        }
        // Turns the failed ID into a name such as package:id/tv_desc for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
