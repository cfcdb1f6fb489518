/*
 * Gives typed access to the views of the item_goods_details_suit layout: a LinearLayout root
 * holding an arrow ImageButton, a RecyclerView of suit images and two price TextViews. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemGoodsDetailsSuitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton imgArrowRight;

    @NonNull
    public final LinearLayout llPreferentialSuit;

    @NonNull
    public final RecyclerView suitImageList;

    @NonNull
    public final TextView suitPrice;

    @NonNull
    public final TextView suitPriceSave;

    private ItemGoodsDetailsSuitBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgArrowRight,
            @NonNull LinearLayout llPreferentialSuit, @NonNull RecyclerView suitImageList,
            @NonNull TextView suitPrice, @NonNull TextView suitPriceSave) {
        this.rootView = rootView;
        this.imgArrowRight = imgArrowRight;
        this.llPreferentialSuit = llPreferentialSuit;
        this.suitImageList = suitImageList;
        this.suitPrice = suitPrice;
        this.suitPriceSave = suitPriceSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDetailsSuitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDetailsSuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view. The add happens below only on request, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_details_suit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDetailsSuitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup so that a break leaves it holding the failing id. For
        // example, if img_arrow_right is found but suit_image_list is not, the message names
        // suit_image_list and the two price lookups never run.
        missingId: {
            id = R.id.img_arrow_right;
            ImageButton imgArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowRight == null) {
                break missingId;
            }

            // This cast requires the inflated root to be a LinearLayout; any other root type
            // throws ClassCastException here.
            LinearLayout llPreferentialSuit = (LinearLayout) rootView;

            id = R.id.suit_image_list;
            RecyclerView suitImageList = ViewBindings.findChildViewById(rootView, id);
            if (suitImageList == null) {
                break missingId;
            }

            id = R.id.suit_price;
            TextView suitPrice = ViewBindings.findChildViewById(rootView, id);
            if (suitPrice == null) {
                break missingId;
            }

            id = R.id.suit_price_save;
            TextView suitPriceSave = ViewBindings.findChildViewById(rootView, id);
            if (suitPriceSave == null) {
                break missingId;
            }

            return new ItemGoodsDetailsSuitBinding((LinearLayout) rootView, imgArrowRight, llPreferentialSuit,
                    suitImageList, suitPrice, suitPriceSave);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
