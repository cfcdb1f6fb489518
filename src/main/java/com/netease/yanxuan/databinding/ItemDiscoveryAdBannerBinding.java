/*
 * Binds a feed ad banner: a ConstraintLayout root holding a title, a picture, a play icon, a video
 * container and an arc progress bar. inflate creates the tree from item_discovery_ad_banner, and
 * bind resolves the five children in a fixed order, building the binding only when every one is
 * found. A missing child ends bind with a NullPointerException naming the first absent ID. A view
 * found under an ID but of the wrong class fails with ClassCastException at its typed assignment.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;

public final class ItemDiscoveryAdBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adBannerTitle;

    @NonNull
    public final SimpleDraweeView discoveryItemPic;

    @NonNull
    public final ImageView discoveryItemPlayIcon;

    @NonNull
    public final DiscoveryScrollChangedContainer discoveryItemVideoContainer;

    @NonNull
    public final ArcProgressbar discoveryProgressBar;

    private ItemDiscoveryAdBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView adBannerTitle, @NonNull SimpleDraweeView discoveryItemPic,
            @NonNull ImageView discoveryItemPlayIcon,
            @NonNull DiscoveryScrollChangedContainer discoveryItemVideoContainer,
            @NonNull ArcProgressbar discoveryProgressBar) {
        this.rootView = rootView;
        this.adBannerTitle = adBannerTitle;
        this.discoveryItemPic = discoveryItemPic;
        this.discoveryItemPlayIcon = discoveryItemPlayIcon;
        this.discoveryItemVideoContainer = discoveryItemVideoContainer;
        this.discoveryProgressBar = discoveryProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryAdBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching applies the parent's layout params and keeps root as
        // the returned view. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_discovery_ad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoveryAdBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // id is set before each lookup, so when a break fires it still names the view just missed.
        // For example, with the title and picture present but the play icon absent, the exception
        // names discovery_item_play_icon.
        missingId: {
            id = R.id.ad_banner_title;
            TextView adBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (adBannerTitle == null) {
                break missingId;
            }

            id = R.id.discovery_item_pic;
            SimpleDraweeView discoveryItemPic = ViewBindings.findChildViewById(rootView, id);
            if (discoveryItemPic == null) {
                break missingId;
            }

            id = R.id.discovery_item_play_icon;
            ImageView discoveryItemPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (discoveryItemPlayIcon == null) {
                break missingId;
            }

            id = R.id.discovery_item_video_container;
            // The lookup's result type is inferred from this variable, so the view under this ID
            // must be a DiscoveryScrollChangedContainer or the assignment throws
            // ClassCastException.
            DiscoveryScrollChangedContainer discoveryItemVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (discoveryItemVideoContainer == null) {
                break missingId;
            }

            id = R.id.discovery_progress_bar;
            ArcProgressbar discoveryProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (discoveryProgressBar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ItemDiscoveryAdBannerBinding((ConstraintLayout) rootView, adBannerTitle,
                    discoveryItemPic, discoveryItemPlayIcon, discoveryItemVideoContainer,
                    discoveryProgressBar);
        }
        // Converts the numeric ID left by the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
