/*
 * Binds the twelve required children of the item_explore_topic_style_common layout to typed public
 * fields on top of a ConstraintLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an existing view tree straight to bind.
 * bind resolves the IDs one by one in a fixed order. The first missing ID stops the search and
 * becomes the message of the thrown NullPointerException. Only a complete set of views ever
 * reaches the private constructor. After that, the instance just holds those references.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Unlike the collection binding, no field here aliases the root; every public field is a child
 * found by ID.
 */
public final class ItemExploreTopicStyleCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * several views can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group groupBuyEntry;

    @NonNull
    public final Group groupNameInfo;

    @NonNull
    public final ImageView ivViewIcon;

    /**
     * Fresco's image view; callers load its picture through Fresco, for example with a URI, rather
     * than through a bitmap kept here.
     */
    @NonNull
    public final SimpleDraweeView sdvExploreAvatar;

    /**
     * A Space has no drawing of its own, so it only takes up room in the constraint layout.
     */
    @NonNull
    public final Space spaceGap;

    @NonNull
    public final TextView tvExploreGoBuy;

    @NonNull
    public final TextView tvExploreGoodName;

    @NonNull
    public final TextView tvExploreNickname;

    @NonNull
    public final TextView tvExploreTitle;

    @NonNull
    public final TextView tvExploreViewCount;

    @NonNull
    public final View viewExploreDivider;

    @NonNull
    public final View viewGoBuyArea;

    /**
     * Private, so the only way to get an instance is bind, which checks that every argument is
     * non-null before calling this.
     */
    private ItemExploreTopicStyleCommonBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull Group groupBuyEntry, @NonNull Group groupNameInfo,
                                               @NonNull ImageView ivViewIcon,
                                               @NonNull SimpleDraweeView sdvExploreAvatar, @NonNull Space spaceGap,
                                               @NonNull TextView tvExploreGoBuy, @NonNull TextView tvExploreGoodName,
                                               @NonNull TextView tvExploreNickname, @NonNull TextView tvExploreTitle,
                                               @NonNull TextView tvExploreViewCount, @NonNull View viewExploreDivider,
                                               @NonNull View viewGoBuyArea) {
        this.rootView = rootView;
        this.groupBuyEntry = groupBuyEntry;
        this.groupNameInfo = groupNameInfo;
        this.ivViewIcon = ivViewIcon;
        this.sdvExploreAvatar = sdvExploreAvatar;
        this.spaceGap = spaceGap;
        this.tvExploreGoBuy = tvExploreGoBuy;
        this.tvExploreGoodName = tvExploreGoodName;
        this.tvExploreNickname = tvExploreNickname;
        this.tvExploreTitle = tvExploreTitle;
        this.tvExploreViewCount = tvExploreViewCount;
        this.viewExploreDivider = viewExploreDivider;
        this.viewGoBuyArea = viewGoBuyArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreTopicStyleCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no container to resolve
        // against and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreTopicStyleCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root, which bind casts to ConstraintLayout;
        // attaching here instead would return parent.
        View root = inflater.inflate(R.layout.item_explore_topic_style_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreTopicStyleCommonBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the single throw below while
        // id remembers which lookup failed.
        missingId:
        {
            // The order of these lookups decides which ID gets reported: if both group_buy_entry
            // and space_gap are absent, only group_buy_entry is named, because the search stops at
            // the first failure.
            id = R.id.group_buy_entry;
            Group groupBuyEntry = ViewBindings.findChildViewById(rootView, id);
            if (groupBuyEntry == null) {
                break missingId;
            }

            id = R.id.group_name_info;
            Group groupNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupNameInfo == null) {
                break missingId;
            }

            id = R.id.iv_view_icon;
            ImageView ivViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivViewIcon == null) {
                break missingId;
            }

            id = R.id.sdv_explore_avatar;
            SimpleDraweeView sdvExploreAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sdvExploreAvatar == null) {
                break missingId;
            }

            id = R.id.space_gap;
            Space spaceGap = ViewBindings.findChildViewById(rootView, id);
            if (spaceGap == null) {
                break missingId;
            }

            id = R.id.tv_explore_go_buy;
            TextView tvExploreGoBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreGoBuy == null) {
                break missingId;
            }

            id = R.id.tv_explore_good_name;
            TextView tvExploreGoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreGoodName == null) {
                break missingId;
            }

            id = R.id.tv_explore_nickname;
            TextView tvExploreNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreNickname == null) {
                break missingId;
            }

            id = R.id.tv_explore_title;
            TextView tvExploreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreTitle == null) {
                break missingId;
            }

            id = R.id.tv_explore_view_count;
            TextView tvExploreViewCount = ViewBindings.findChildViewById(rootView, id);
            if (tvExploreViewCount == null) {
                break missingId;
            }

            id = R.id.view_explore_divider;
            View viewExploreDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewExploreDivider == null) {
                break missingId;
            }

            id = R.id.view_go_buy_area;
            View viewGoBuyArea = ViewBindings.findChildViewById(rootView, id);
            if (viewGoBuyArea == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed, so a root of another type
            // fails with a ClassCastException here rather than with the missing-view message.
            return new ItemExploreTopicStyleCommonBinding((ConstraintLayout) rootView, groupBuyEntry,
                    groupNameInfo, ivViewIcon, sdvExploreAvatar, spaceGap, tvExploreGoBuy, tvExploreGoodName,
                    tvExploreNickname, tvExploreTitle, tvExploreViewCount, viewExploreDivider, viewGoBuyArea);
        }
        // Example: if every view up to tv_explore_nickname is found but tv_explore_title is not,
        // id holds R.id.tv_explore_title and its full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
