/*
 * Binds the item_explore_topic_head_cover layout, whose views are added straight into a
 * caller-supplied parent. That parent, not a view of its own, is used as the binding's root.
 * inflate needs a non-null parent, inflates the layout into it and then binds the parent. bind
 * finds the play icon, the ArcProgressbar, the cover image and the RoundCornerContainer by ID and
 * throws on the first one that is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.module.explore.view.RoundCornerContainer;

public final class ItemExploreTopicHeadCoverBinding implements ViewBinding {
    /**
     * Typed as plain View because it holds whatever view was passed to bind. When inflate is used,
     * that is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivExplorePlay;

    @NonNull
    public final ArcProgressbar progressBarExplore;

    @NonNull
    public final SimpleDraweeView sdvExploreCover;

    @NonNull
    public final RoundCornerContainer videoContainer;

    private ItemExploreTopicHeadCoverBinding(@NonNull View rootView,
            @NonNull ImageView ivExplorePlay, @NonNull ArcProgressbar progressBarExplore,
            @NonNull SimpleDraweeView sdvExploreCover,
            @NonNull RoundCornerContainer videoContainer) {
        this.rootView = rootView;
        this.ivExplorePlay = ivExplorePlay;
        this.progressBarExplore = progressBarExplore;
        this.sdvExploreCover = sdvExploreCover;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent and no attach flag: the content always goes into
     * parent.
     */
    @NonNull
    public static ItemExploreTopicHeadCoverBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with the message parent, before any inflation, if a null is passed despite
        // the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Its return value is
        // ignored because parent is what gets bound.
        inflater.inflate(R.layout.item_explore_topic_head_cover, parent);
        // The lookups in bind then search parent's descendants, so the inflated children must be
        // among them.
        return bind(parent);
    }

    @NonNull
    public static ItemExploreTopicHeadCoverBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be named in the error.
        int id;
        // Checks run in the order iv_explore_play, progress_bar_explore, sdv_explore_cover,
        // video_container, and the first miss is reported.
        missingId: {
            id = R.id.iv_explore_play;
            ImageView ivExplorePlay = ViewBindings.findChildViewById(rootView, id);
            if (ivExplorePlay == null) {
                break missingId;
            }

            id = R.id.progress_bar_explore;
            ArcProgressbar progressBarExplore = ViewBindings.findChildViewById(rootView, id);
            if (progressBarExplore == null) {
                break missingId;
            }

            id = R.id.sdv_explore_cover;
            SimpleDraweeView sdvExploreCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvExploreCover == null) {
                break missingId;
            }

            id = R.id.video_container;
            RoundCornerContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // No cast here, so any View root is accepted, unlike the other bindings, which cast to
            // a layout class.
            return new ItemExploreTopicHeadCoverBinding(rootView, ivExplorePlay, progressBarExplore,
                    sdvExploreCover, videoContainer);
        }
        // Names the failed ID, for example package:id/video_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
