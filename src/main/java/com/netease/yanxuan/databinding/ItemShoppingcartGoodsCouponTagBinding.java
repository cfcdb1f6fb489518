/*
 * Binds the goods coupon tag layout, rooted at a LinearLayout, to typed references for its two
 * descendants. Both inflate overloads inflate the layout, optionally add it to a parent and pass
 * the root to bind. bind looks each view up by id and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemShoppingcartGoodsCouponTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final ImageView tvIcon;

    private ItemShoppingcartGoodsCouponTagBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTags, @NonNull ImageView tvIcon) {
        this.rootView = rootView;
        this.llTags = llTags;
        this.tvIcon = tvIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingcartGoodsCouponTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no layout params from a container, so
        // the caller adds it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingcartGoodsCouponTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attach keeps the returned view the layout root rather than parent, so
        // bind receives that root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_shoppingcart_goods_coupon_tag, parent, false);
        // Passing true for attachToParent with a null parent ends in a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingcartGoodsCouponTagBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Either failed lookup breaks out of this block to the throw below, with id naming the
        // view that was not found.
        missingId: {
            id = R.id.llTags;
            LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.tvIcon;
            ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            // The cast holds only for a LinearLayout root; a root of any other type throws
            // ClassCastException.
            return new ItemShoppingcartGoodsCouponTagBinding((LinearLayout) rootView, llTags,
                    tvIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
