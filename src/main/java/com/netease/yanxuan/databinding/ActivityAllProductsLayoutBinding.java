/*
 * Wraps the all-products screen layout, whose root is a StickyHeaderView, and exposes its
 * refreshable product list. An instance comes either from inflate, which builds
 * R.layout.activity_all_products_layout, or from bind on a root that is already inflated. Both
 * paths end in bind, which checks for the one required child and fails at once if it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView;

/**
 * {@link ActivityAllProductsLayoutBinding} 是 一个 {@link ViewBinding} 类，
 * 根布局为 {@link com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyHeaderView}
 **/
public final class ActivityAllProductsLayoutBinding implements ViewBinding {

    /**
     * Same object as stickyHeaderView, handed out through getRoot.
     */
    @NonNull
    private final StickyHeaderView rootView;

    @NonNull
    public final HTRefreshRecyclerView srvProductDetail;

    @NonNull
    public final StickyHeaderView stickyHeaderView;

    private ActivityAllProductsLayoutBinding(@NonNull StickyHeaderView rootView,
            @NonNull HTRefreshRecyclerView srvProductDetail, @NonNull StickyHeaderView stickyHeaderView) {
        this.rootView = rootView;
        this.srvProductDetail = srvProductDetail;
        this.stickyHeaderView = stickyHeaderView;
    }

    @Override
    @NonNull
    public StickyHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllProductsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater take layout params from parent without
        // attaching; attaching happens just below, and attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_all_products_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllProductsLayoutBinding bind(@NonNull View rootView) {
        // Throws NullPointerException naming the resource when srv_product_detail is not found
        // under rootView.
        int id = R.id.srv_product_detail;
        HTRefreshRecyclerView srvProductDetail = ViewBindings.findChildViewById(rootView, id);
        if (srvProductDetail == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root doubles as the sticky header, so both fields point at one view; a root of any
        // other type throws ClassCastException here.
        StickyHeaderView stickyHeaderView = (StickyHeaderView) rootView;
        return new ActivityAllProductsLayoutBinding((StickyHeaderView) rootView, srvProductDetail, stickyHeaderView);
    }
}
