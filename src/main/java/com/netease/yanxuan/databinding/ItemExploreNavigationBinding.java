/*
 * Binds the item_explore_navigation layout, a LinearLayout that holds a RecyclerView and an
 * RvSlideIndicator. inflate creates the root and calls bind. bind finds both children by ID and
 * throws if either is absent, so callers always receive both views.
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
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;

public final class ItemExploreNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RvSlideIndicator indicatorExplore;

    /**
     * Only the RecyclerView instance is stored here. Its adapter and layout manager are not set in
     * this class.
     */
    @NonNull
    public final RecyclerView rvExploreNavi;

    private ItemExploreNavigationBinding(@NonNull LinearLayout rootView,
            @NonNull RvSlideIndicator indicatorExplore, @NonNull RecyclerView rvExploreNavi) {
        this.rootView = rootView;
        this.indicatorExplore = indicatorExplore;
        this.rvExploreNavi = rvExploreNavi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExploreNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_explore_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreNavigationBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a missing view can be named in the error.
        int id;
        // indicator_explore is looked up first, so if both children are missing the error names it
        // and rv_explore_navi is never checked.
        missingId: {
            id = R.id.indicator_explore;
            // The lookup is generic, so a view at this ID that is not an RvSlideIndicator fails
            // with ClassCastException at this assignment.
            RvSlideIndicator indicatorExplore = ViewBindings.findChildViewById(rootView, id);
            if (indicatorExplore == null) {
                break missingId;
            }

            id = R.id.rv_explore_navi;
            RecyclerView rvExploreNavi = ViewBindings.findChildViewById(rootView, id);
            if (rvExploreNavi == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemExploreNavigationBinding((LinearLayout) rootView, indicatorExplore,
                    rvExploreNavi);
        }
        // Builds a message such as package:id/rv_explore_navi from the ID left by the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
