/*
 * Gives typed access to the item_shippingcart_addbuy_preview layout, a LinearLayout root holding a
 * RecyclerView list and a tip TextView. The inflate overloads pass the inflated root to bind. bind
 * looks up addbuy_goods_list then addbuy_tip, and constructs the binding only if both are present.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemShippingcartAddbuyPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView addbuyGoodsList;

    @NonNull
    public final TextView addbuyTip;

    private ItemShippingcartAddbuyPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView addbuyGoodsList, @NonNull TextView addbuyTip) {
        this.rootView = rootView;
        this.addbuyGoodsList = addbuyGoodsList;
        this.addbuyTip = addbuyTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params to the inflater. The view is added to parent
        // afterwards only when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_shippingcart_addbuy_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If addbuy_goods_list is missing, the block is left at once with id holding
        // R.id.addbuy_goods_list, so addbuy_tip is not searched.
        missingId: {
            id = R.id.addbuy_goods_list;
            RecyclerView addbuyGoodsList = ViewBindings.findChildViewById(rootView, id);
            if (addbuyGoodsList == null) {
                break missingId;
            }

            id = R.id.addbuy_tip;
            TextView addbuyTip = ViewBindings.findChildViewById(rootView, id);
            if (addbuyTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemShippingcartAddbuyPreviewBinding((LinearLayout) rootView, addbuyGoodsList, addbuyTip);
        }
        // getResourceName maps the failing numeric id to its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
