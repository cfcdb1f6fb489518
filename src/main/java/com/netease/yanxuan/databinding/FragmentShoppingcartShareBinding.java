/*
 * Binds the shopping cart share layout: a FrameLayout root holding an empty-state FrameLayout and
 * an androidx RecyclerView list. inflate builds the tree and hands its root to bind. bind checks
 * fl_empty and then rv_shoppingcart_share_list, and throws a NullPointerException naming the first
 * one that is missing. Only when both are present does it cast the root and store all three views
 * in final fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class FragmentShoppingcartShareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flEmpty;

    @NonNull
    public final RecyclerView rvShoppingcartShareList;

    private FragmentShoppingcartShareBinding(@NonNull FrameLayout rootView,
                                             @NonNull FrameLayout flEmpty,
                                             @NonNull RecyclerView rvShoppingcartShareList) {
        this.rootView = rootView;
        this.flEmpty = flEmpty;
        this.rvShoppingcartShareList = rvShoppingcartShareList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingcartShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShoppingcartShareBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, and attachToParent only controls the explicit
        // addView. Calling with true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shoppingcart_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShoppingcartShareBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups break out of this labeled block to one error path. id holds the view being
        // checked at that moment.
        missingId:
        {
            id = R.id.fl_empty;
            FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
            if (flEmpty == null) {
                break missingId;
            }

            id = R.id.rv_shoppingcart_share_list;
            // This lookup runs only once fl_empty has been found. If both views are missing, the
            // message names fl_empty.
            RecyclerView rvShoppingcartShareList = ViewBindings.findChildViewById(rootView, id);
            if (rvShoppingcartShareList == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a FrameLayout throws ClassCastException
            // only after both children are found.
            return new FragmentShoppingcartShareBinding((FrameLayout) rootView, flEmpty,
                    rvShoppingcartShareList);
        }
        // getResourceName turns the failing numeric id into its resource name, for example one
        // ending in "id/fl_empty", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
