/*
 * Gives typed access to the item_live_anchor_info layout. Its FrameLayout root holds a cover
 * image, a second view under sdv_cover_layer, an anchor avatar, a countdown text, and a subscribe
 * group of container, icon and text. The inflate overloads lead to bind, which checks seven
 * children in field order and builds the object only when all of them exist, so no field is null.
 * The first missing child ends bind with a NullPointerException naming its id. coverImage has no
 * lookup of its own and is filled from sdvCover.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemLiveAnchorInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SimpleDraweeView sdvCover;

    /** The same view as sdvCover. */
    @NonNull
    public final SimpleDraweeView coverImage;

    /**
     * Found as a plain View, so any view type under sdv_cover_layer satisfies bind.
     */
    @NonNull
    public final View sdvCoverLayer;

    @NonNull
    public final SimpleDraweeView anchorAvatar;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final LinearLayout subscribeContainer;

    @NonNull
    public final ImageView subscribeIcon;

    @NonNull
    public final TextView subscribeText;

    private ItemLiveAnchorInfoBinding(@NonNull FrameLayout rootView,
            @NonNull SimpleDraweeView sdvCover, @NonNull View sdvCoverLayer,
            @NonNull SimpleDraweeView anchorAvatar, @NonNull TextView countdownText,
            @NonNull LinearLayout subscribeContainer, @NonNull ImageView subscribeIcon,
            @NonNull TextView subscribeText) {
        this.rootView = rootView;
        this.sdvCover = sdvCover;
        // coverImage has no id or constructor parameter of its own. Both fields take the sdvCover
        // argument, so changing what bind passes for sdvCover changes both.
        this.coverImage = sdvCover;
        this.sdvCoverLayer = sdvCoverLayer;
        this.anchorAvatar = anchorAvatar;
        this.countdownText = countdownText;
        this.subscribeContainer = subscribeContainer;
        this.subscribeIcon = subscribeIcon;
        this.subscribeText = subscribeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root when requested. If attachToParent is true
        // and parent is null, addView throws.
        View root = inflater.inflate(R.layout.item_live_anchor_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveAnchorInfoBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.sdv_cover;
            SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.sdv_cover_layer;
            View sdvCoverLayer = ViewBindings.findChildViewById(rootView, id);
            if (sdvCoverLayer == null) {
                break missingId;
            }

            // By this point the cover and its layer have been found. A missing avatar stops bind
            // before the countdown and subscribe views are tried.
            id = R.id.anchor_avatar;
            SimpleDraweeView anchorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (anchorAvatar == null) {
                break missingId;
            }

            id = R.id.countdown_text;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            // The subscribe container, icon and text are each required separately; finding the
            // container does not skip the checks for its icon and text.
            id = R.id.subscribe_container;
            LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
            if (subscribeContainer == null) {
                break missingId;
            }

            id = R.id.subscribe_icon;
            ImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
            if (subscribeIcon == null) {
                break missingId;
            }

            id = R.id.subscribe_text;
            TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
            if (subscribeText == null) {
                break missingId;
            }

            // coverImage is not passed here because the constructor derives it. The cast needs a
            // FrameLayout root.
            return new ItemLiveAnchorInfoBinding((FrameLayout) rootView, sdvCover, sdvCoverLayer,
                    anchorAvatar, countdownText, subscribeContainer, subscribeIcon, subscribeText);
        }
        // id holds the failed lookup; for example, it names subscribe_text when only the last
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
