/*
 * Binds a LinearLayout that holds a goods pager and a banner indicator to typed fields. The
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the root to bind.
 * bind checks the indicator first and then the pager. It throws a NullPointerException with the
 * resource name of the first missing view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;

public final class LiveGoodsShowViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The indicator view type comes from a shared view library. Nothing in this holder connects it
     * to vpGoods.
     */
    @NonNull
    public final BannerIndicatorLayout indicatorBanner;

    @NonNull
    public final ViewPager2 vpGoods;

    private LiveGoodsShowViewLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull BannerIndicatorLayout indicatorBanner, @NonNull ViewPager2 vpGoods) {
        this.rootView = rootView;
        this.indicatorBanner = indicatorBanner;
        this.vpGoods = vpGoods;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveGoodsShowViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveGoodsShowViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attachment is done by addView, so the
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.live_goods_show_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveGoodsShowViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If indicator_banner is missing, the pager is never looked up, and the error names
        // indicator_banner even when both views are absent.
        missingId: {
            id = R.id.indicator_banner;
            BannerIndicatorLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBanner == null) {
                break missingId;
            }

            id = R.id.vp_goods;
            ViewPager2 vpGoods = ViewBindings.findChildViewById(rootView, id);
            if (vpGoods == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the root is not a LinearLayout.
            return new LiveGoodsShowViewLayoutBinding((LinearLayout) rootView, indicatorBanner, vpGoods);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
