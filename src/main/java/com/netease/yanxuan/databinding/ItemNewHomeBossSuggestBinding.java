/*
 * Binds layout item_new_home_boss_suggest: a FrameLayout root holding a RoundRectLayout, an
 * AutoScrollViewPager and a CirclePageIndicator. inflate creates the tree and hands its root to
 * bind. bind checks cp_indicator, rr_layout and vp_banner in that order, and throws naming the
 * first one absent.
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
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;
import com.netease.yanxuan.module.home.view.RoundRectLayout;

public final class ItemNewHomeBossSuggestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CirclePageIndicator cpIndicator;

    /**
     * flContainer is not a separate child: bind assigns the root itself, so this field and
     * getRoot() return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RoundRectLayout rrLayout;

    @NonNull
    public final AutoScrollViewPager vpBanner;

    private ItemNewHomeBossSuggestBinding(@NonNull FrameLayout rootView, @NonNull CirclePageIndicator cpIndicator,
            @NonNull FrameLayout flContainer, @NonNull RoundRectLayout rrLayout, @NonNull AutoScrollViewPager vpBanner) {
        this.rootView = rootView;
        this.cpIndicator = cpIndicator;
        this.flContainer = flContainer;
        this.rrLayout = rrLayout;
        this.vpBanner = vpBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewHomeBossSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewHomeBossSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_home_boss_suggest, parent, false);
        // attachToParent true requires a non-null parent; during inflation the parent served only
        // to build LayoutParams.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewHomeBossSuggestBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.cp_indicator;
            CirclePageIndicator cpIndicator = ViewBindings.findChildViewById(rootView, id);
            if (cpIndicator == null) {
                break missingId;
            }

            // No lookup here; the root is reused as flContainer. This cast runs before rr_layout
            // is checked, so a root that is not a FrameLayout throws ClassCastException once
            // cp_indicator is found, even if rr_layout or vp_banner is also absent. The container
            // is never the view named in the missing-view exception.
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R.id.rr_layout;
            RoundRectLayout rrLayout = ViewBindings.findChildViewById(rootView, id);
            if (rrLayout == null) {
                break missingId;
            }

            id = R.id.vp_banner;
            AutoScrollViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpBanner == null) {
                break missingId;
            }

            // The same rootView reference is passed twice, once as the root and once as
            // flContainer.
            return new ItemNewHomeBossSuggestBinding((FrameLayout) rootView, cpIndicator, flContainer, rrLayout,
                    vpBanner);
        }
        // id holds the last value written before the break, so the message names whichever lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
