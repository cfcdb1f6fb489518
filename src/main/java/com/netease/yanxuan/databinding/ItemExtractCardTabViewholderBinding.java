/*
 * Binds the item_extract_card_tab_viewholder layout, whose root is a ConstraintLayout, to typed
 * fields for one arrow image and three text views. The inflate overloads create the tree and hand
 * it to bind. bind first takes the root as one of the fields, then finds the four children by ID
 * in order. A missing child ends the search with a NullPointerException naming its ID. Otherwise
 * every field is set once in the private constructor.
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

public final class ItemExtractCardTabViewholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, so it is always the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clGiftCardTab;

    @NonNull
    public final ImageView ivTabArrow;

    @NonNull
    public final TextView tvTabMore;

    @NonNull
    public final TextView tvTabStatus;

    @NonNull
    public final TextView tvTabTime;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * clGiftCardTab.
     */
    private ItemExtractCardTabViewholderBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout clGiftCardTab, @NonNull ImageView ivTabArrow,
                                                @NonNull TextView tvTabMore, @NonNull TextView tvTabStatus,
                                                @NonNull TextView tvTabTime) {
        this.rootView = rootView;
        this.clGiftCardTab = clGiftCardTab;
        this.ivTabArrow = ivTabArrow;
        this.tvTabMore = tvTabMore;
        this.tvTabStatus = tvTabStatus;
        this.tvTabTime = tvTabTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtractCardTabViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not applied, since there is no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExtractCardTabViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root, which bind relies on; parent is used
        // only for layout params until the optional addView below.
        View root = inflater.inflate(R.layout.item_extract_card_tab_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExtractCardTabViewholderBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
        // ClassCastException even when children are also missing.
        ConstraintLayout clGiftCardTab = (ConstraintLayout) rootView;
        int id;
        missingId:
        {
            // id is set before each lookup so that a break leaves it holding the ID that was not
            // found.
            id = R.id.iv_tab_arrow;
            ImageView ivTabArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTabArrow == null) {
                break missingId;
            }

            id = R.id.tv_tab_more;
            TextView tvTabMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTabMore == null) {
                break missingId;
            }

            id = R.id.tv_tab_status;
            TextView tvTabStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTabStatus == null) {
                break missingId;
            }

            id = R.id.tv_tab_time;
            TextView tvTabTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTime == null) {
                break missingId;
            }

            return new ItemExtractCardTabViewholderBinding((ConstraintLayout) rootView, clGiftCardTab,
                    ivTabArrow, tvTabMore, tvTabStatus, tvTabTime);
        }
        // Example: with iv_tab_arrow and tv_tab_more present but tv_tab_status absent, id holds
        // R.id.tv_tab_status and its full resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
