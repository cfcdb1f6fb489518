/*
 * Gives typed access to a banner made of a ViewPager, its FrameLayout container and a
 * BannerIndicatorLayout, all inflated from view_banner_with_indicator straight into a parent
 * ViewGroup. inflate attaches the views to parent and then binds against parent, so the parent
 * doubles as the binding's root. bind checks the indicator, pager and container IDs in that order
 * and stops at the first one not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;

/**
 * banner布局
 */
public final class ViewBannerWithIndicatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final BannerIndicatorLayout indicatorBanner;
    @NonNull
    public final ViewPager pagerBanner;
    @NonNull
    public final FrameLayout pagerBannerContainer;

    private ViewBannerWithIndicatorBinding(@NonNull View rootView,
                                           @NonNull BannerIndicatorLayout indicatorBanner,
                                           @NonNull ViewPager pagerBanner,
                                           @NonNull FrameLayout pagerBannerContainer) {
        this.rootView = rootView;
        this.indicatorBanner = indicatorBanner;
        this.pagerBanner = pagerBanner;
        this.pagerBannerContainer = pagerBannerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBannerWithIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent up front, since the inflated views need a container to be added to
        // and bind then runs against that same container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_banner_with_indicator, parent);
        // parent, not a freshly inflated child, is what gets bound, so getRoot returns the
        // caller's container and any children it already held stay in it.
        return bind(parent);
    }

    @NonNull
    public static ViewBannerWithIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.indicator_banner;
            BannerIndicatorLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBanner == null) {
                break missingId;
            }

            id = R.id.pager_banner;
            ViewPager pagerBanner = ViewBindings.findChildViewById(rootView, id);
            if (pagerBanner == null) {
                break missingId;
            }

            id = R.id.pager_banner_container;
            FrameLayout pagerBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (pagerBannerContainer == null) {
                break missingId;
            }

            return new ViewBannerWithIndicatorBinding(rootView, indicatorBanner, pagerBanner, pagerBannerContainer);
        }
        // id still holds the ID whose lookup failed; getResourceName turns it into a readable
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
