/*
 * Binds layout item_new_home_banner_pager to typed fields: a FrameLayout root holding an
 * AutoScrollViewPager and a DotPageIndicator. inflate builds the view tree and passes its root to
 * bind. bind resolves both children by id and returns the binding, or throws naming the first
 * child that is absent.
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

import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DotPageIndicator;

public final class ItemNewHomeBannerPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DotPageIndicator dpIndicator;

    @NonNull
    public final AutoScrollViewPager vpBanner;

    private ItemNewHomeBannerPagerBinding(@NonNull FrameLayout rootView, @NonNull DotPageIndicator dpIndicator,
            @NonNull AutoScrollViewPager vpBanner) {
        this.rootView = rootView;
        this.dpIndicator = dpIndicator;
        this.vpBanner = vpBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewHomeBannerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams during inflation; the root is attached by hand
     * afterwards, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemNewHomeBannerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_home_banner_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewHomeBannerPagerBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            // dp_indicator is checked before vp_banner, so if both are absent the message names
            // dp_indicator and vp_banner is never looked up.
            id = R.id.dp_indicator;
            DotPageIndicator dpIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dpIndicator == null) {
                break missingId;
            }

            id = R.id.vp_banner;
            AutoScrollViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpBanner == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed; a root that is not a FrameLayout
            // raises ClassCastException instead of the missing-view exception.
            return new ItemNewHomeBannerPagerBinding((FrameLayout) rootView, dpIndicator, vpBanner);
        }
        // id still holds the value written just before the failed lookup, so its resource name
        // identifies the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
