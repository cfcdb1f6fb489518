/*
 * Binds the views of the item_explore_topic_style_collection layout to typed fields, so callers
 * reach each child without repeated lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child ID in a fixed order and either returns a
 * fully filled instance or throws, naming the first ID it could not find. An instance holds no
 * state beyond its final view references, all set once at construction.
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

public final class ItemExploreTopicStyleCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself into this field instead of searching for
     * it among the children.
     */
    @NonNull
    public final ConstraintLayout clExploreMain;

    @NonNull
    public final ImageView ivCollectionTag;

    @NonNull
    public final TextView tvExploreDesc;

    @NonNull
    public final TextView tvExploreTitle;

    @NonNull
    public final View viewExploreLine;

    /**
     * Private, so instances come only from bind, which passes views only after every lookup has
     * succeeded.
     */
    private ItemExploreTopicStyleCollectionBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ConstraintLayout clExploreMain, @NonNull ImageView ivCollectionTag,
                                                   @NonNull TextView tvExploreDesc, @NonNull TextView tvExploreTitle,
                                                   @NonNull View viewExploreLine) {
        this.rootView = rootView;
        this.clExploreMain = clExploreMain;
        this.ivCollectionTag = ivCollectionTag;
        this.tvExploreDesc = tvExploreDesc;
        this.tvExploreTitle = tvExploreTitle;
        this.viewExploreLine = viewExploreLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreTopicStyleCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied; use the three-argument form when sizing
        // relative to a parent matters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreTopicStyleCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs to cast; parent still supplies the layout params, and attachment is done
        // separately just below.
        View root = inflater.inflate(R.layout.item_explore_topic_style_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreTopicStyleCollectionBinding bind(@NonNull View rootView) {
        ConstraintLayout clExploreMain = (ConstraintLayout) rootView;
        int id;
        // id is reassigned before each lookup, so after a break it still holds the ID that was not
        // found, and the throw after the block reports it.
        missingId:
        {
            id = R.id.iv_collection_tag;
            ImageView ivCollectionTag = ViewBindings.findChildViewById(rootView, id);
            if (ivCollectionTag == null) {
                break missingId;
            }

            id = R.id.tv_explore_desc;
            TextView tvExploreDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreDesc == null) {
                break missingId;
            }

            id = R.id.tv_explore_title;
            TextView tvExploreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreTitle == null) {
                break missingId;
            }

            id = R.id.view_explore_line;
            View viewExploreLine = ViewBindings.findChildViewById(rootView, id);
            if (viewExploreLine == null) {
                break missingId;
            }

            return new ItemExploreTopicStyleCollectionBinding((ConstraintLayout) rootView, clExploreMain,
                    ivCollectionTag, tvExploreDesc, tvExploreTitle, viewExploreLine);
        }
        // Reached only through a break. Example: if iv_collection_tag is found but tv_explore_desc
        // is not, id holds R.id.tv_explore_desc and the message ends with that ID's full resource
        // name, in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
