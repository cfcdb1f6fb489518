/*
 * Wraps the item_shippingcart_addbuy_preview_view_all layout, whose root is itself one TextView,
 * so the private root and the public addbuyViewAll field are the same object.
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

public final class ItemShippingcartAddbuyPreviewViewAllBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView addbuyViewAll;

    private ItemShippingcartAddbuyPreviewViewAllBinding(@NonNull TextView rootView,
            @NonNull TextView addbuyViewAll) {
        this.rootView = rootView;
        this.addbuyViewAll = addbuyViewAll;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewViewAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewViewAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; the view is added to it only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_shippingcart_addbuy_preview_view_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingcartAddbuyPreviewViewAllBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens: the cast alone checks the root, throwing ClassCastException if the
        // layout's root is not a TextView.
        TextView addbuyViewAll = (TextView) rootView;

        return new ItemShippingcartAddbuyPreviewViewAllBinding(addbuyViewAll, addbuyViewAll);
    }
}
