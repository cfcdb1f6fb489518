/*
 * Binds the item_save_money_card_title layout: two YxTextView fields, a SimpleDraweeView, and a
 * LinearLayout root that is also exposed as qaContainer. The inflate overloads create the tree and
 * pass it to bind. bind resolves the three children by ID in turn and throws a
 * NullPointerException naming the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemSaveMoneyCardTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final YxTextView itemContent;

    @NonNull
    public final SimpleDraweeView itemImg;

    @NonNull
    public final YxTextView itemTitle;

    /**
     * Same object as rootView; bind assigns it from the root after the lookups.
     */
    @NonNull
    public final LinearLayout qaContainer;

    private ItemSaveMoneyCardTitleBinding(@NonNull LinearLayout rootView,
            @NonNull YxTextView itemContent, @NonNull SimpleDraweeView itemImg,
            @NonNull YxTextView itemTitle, @NonNull LinearLayout qaContainer) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.itemImg = itemImg;
        this.itemTitle = itemTitle;
        this.qaContainer = qaContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaveMoneyCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaveMoneyCardTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and the parent, if any, only informs inflation. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_save_money_card_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaveMoneyCardTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run content, then image, then title, and after a break id is the ID that failed.
        // For example, if item_img is missing, id is left at R.id.item_img and item_title is never
        // looked up.
        missingId: {
            id = R.id.item_content;
            YxTextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_img;
            SimpleDraweeView itemImg = ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.item_title;
            YxTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view exception.
            LinearLayout qaContainer = (LinearLayout) rootView;

            return new ItemSaveMoneyCardTitleBinding((LinearLayout) rootView, itemContent, itemImg, itemTitle,
                    qaContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
