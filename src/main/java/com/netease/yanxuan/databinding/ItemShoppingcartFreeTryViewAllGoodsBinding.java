/*
 * Binds the item_shoppingcart_free_try_view_all_goods layout, whose root is a single TextView with
 * no looked-up children. The same view is therefore returned by getRoot and held as viewAll. bind
 * needs no id lookups and only checks that a view was passed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemShoppingcartFreeTryViewAllGoodsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    /**
     * This is an alias of the root view, set from the same bind argument.
     */
    @NonNull
    public final TextView viewAll;

    private ItemShoppingcartFreeTryViewAllGoodsBinding(@NonNull TextView rootView,
                                                       @NonNull TextView viewAll) {
        this.rootView = rootView;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingcartFreeTryViewAllGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingcartFreeTryViewAllGoodsBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // Inflating against parent without attaching gives the TextView root its LayoutParams. The
        // attach step below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shoppingcart_free_try_view_all_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingcartFreeTryViewAllGoodsBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check still runs. A null
        // argument gets an exception whose message is the parameter name.
        if (rootView != null) {
            // Passing a view that is not a TextView throws ClassCastException, and it is cast once
            // for each slot.
            return new ItemShoppingcartFreeTryViewAllGoodsBinding((TextView) rootView, (TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
