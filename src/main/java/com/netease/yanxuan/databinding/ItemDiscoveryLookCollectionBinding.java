/*
 * Binds a feed card with a ConstraintLayout root holding a video container, a title, a
 * LookCollectionView content area, an eye icon and a check-times text. inflate creates the tree
 * from item_discovery_look_collection, and bind resolves those five children in field order,
 * building the binding only when all exist. The first missing ID ends bind with a
 * NullPointerException carrying its resource name. A view of another class under one of these IDs
 * fails with ClassCastException instead.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.view.LookCollectionView;

public final class ItemDiscoveryLookCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DiscoveryScrollChangedContainer discoveryItemVideoContainer1;

    @NonNull
    public final TextView lookCollectionCheckTimes;

    @NonNull
    public final LookCollectionView lookCollectionContent;

    @NonNull
    public final ImageView lookCollectionEye;

    @NonNull
    public final YxTextView lookCollectionTitle;

    private ItemDiscoveryLookCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull DiscoveryScrollChangedContainer discoveryItemVideoContainer1,
            @NonNull TextView lookCollectionCheckTimes,
            @NonNull LookCollectionView lookCollectionContent, @NonNull ImageView lookCollectionEye,
            @NonNull YxTextView lookCollectionTitle) {
        this.rootView = rootView;
        this.discoveryItemVideoContainer1 = discoveryItemVideoContainer1;
        this.lookCollectionCheckTimes = lookCollectionCheckTimes;
        this.lookCollectionContent = lookCollectionContent;
        this.lookCollectionEye = lookCollectionEye;
        this.lookCollectionTitle = lookCollectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscoveryLookCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoveryLookCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent for layout params but does not attach, so root is the
        // inflated card. Attaching is done by addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_discovery_look_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscoveryLookCollectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        // id follows the lookup in progress. For example, with the container and check-times text
        // found but look_collection_content absent, the break leaves id at look_collection_content
        // and the message names it.
        missingId: {
            id = R.id.discovery_item_video_container1;
            // The lookup's result type comes from this variable, so the view under this ID must be
            // a DiscoveryScrollChangedContainer or the assignment throws ClassCastException.
            DiscoveryScrollChangedContainer discoveryItemVideoContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (discoveryItemVideoContainer1 == null) {
                break missingId;
            }

            id = R.id.look_collection_check_times;
            TextView lookCollectionCheckTimes = ViewBindings.findChildViewById(rootView, id);
            if (lookCollectionCheckTimes == null) {
                break missingId;
            }

            id = R.id.look_collection_content;
            LookCollectionView lookCollectionContent = ViewBindings.findChildViewById(rootView, id);
            if (lookCollectionContent == null) {
                break missingId;
            }

            id = R.id.look_collection_eye;
            ImageView lookCollectionEye = ViewBindings.findChildViewById(rootView, id);
            if (lookCollectionEye == null) {
                break missingId;
            }

            id = R.id.look_collection_title;
            // The title must be a YxTextView in the layout; a plain TextView under this ID would
            // fail the inferred cast.
            YxTextView lookCollectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (lookCollectionTitle == null) {
                break missingId;
            }

            // Reached only after all five children are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemDiscoveryLookCollectionBinding((ConstraintLayout) rootView,
                    discoveryItemVideoContainer1, lookCollectionCheckTimes, lookCollectionContent,
                    lookCollectionEye, lookCollectionTitle);
        }
        // Maps the ID of the first missing view to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
