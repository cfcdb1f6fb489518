/*
 * Binds a FrameLayout layout that holds a BannerIndicatorLayout and a ViewPager. bind looks up
 * indicator_banner and then viewpager, and stops at the first one missing with a
 * NullPointerException naming its id. Only when both are found is the root cast and the binding
 * built, with final fields that keep these references fixed for the binding's life.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;

public final class FragmentRechotViewpagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BannerIndicatorLayout indicatorBanner;

    @NonNull
    public final ViewPager viewpager;

    private FragmentRechotViewpagerBinding(@NonNull FrameLayout rootView,
                                           @NonNull BannerIndicatorLayout indicatorBanner,
                                           @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.indicatorBanner = indicatorBanner;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRechotViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechotViewpagerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation here is always detached. attachToParent only decides whether the explicit
        // addView runs, and when it does, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_rechot_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRechotViewpagerBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups share this labeled block. A break leaves id set to the view that was not
        // found, and the code after the block reads it.
        missingId:
        {
            id = R.id.indicator_banner;
            BannerIndicatorLayout indicatorBanner = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBanner == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // This lookup runs only once indicator_banner is present. If both views are missing,
            // the error therefore names indicator_banner.
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast last here. A root that is not a FrameLayout is reported only after
            // both children have been found.
            return new FragmentRechotViewpagerBinding((FrameLayout) rootView, indicatorBanner,
                    viewpager);
        }
        // The numeric id becomes a readable resource name ending in, for example, "id/viewpager"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
