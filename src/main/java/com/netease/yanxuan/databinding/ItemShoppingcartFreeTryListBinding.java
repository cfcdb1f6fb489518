/*
 * Binds the item_shoppingcart_free_try_list layout, a LinearLayout root that holds a single
 * RecyclerView. The inflate methods create the view and delegate to bind. bind returns the
 * binding, or throws an exception naming R.id.rvFreeTry if that view is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemShoppingcartFreeTryListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvFreeTry;

    private ItemShoppingcartFreeTryListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFreeTry) {
        this.rootView = rootView;
        this.rvFreeTry = rvFreeTry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingcartFreeTryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShoppingcartFreeTryListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // parent only supplies LayoutParams. Attachment is done separately, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shoppingcart_free_try_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShoppingcartFreeTryListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rvFreeTry;
            // With only one lookup, the missingId path can only ever report rvFreeTry.
            RecyclerView rvFreeTry = ViewBindings.findChildViewById(rootView, id);
            if (rvFreeTry == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException.
            return new ItemShoppingcartFreeTryListBinding((LinearLayout) rootView, rvFreeTry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
