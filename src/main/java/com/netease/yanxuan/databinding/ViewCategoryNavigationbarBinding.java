/*
 * Inflates the view_category_navigationbar layout and binds five views beneath its FrameLayout
 * root: an ImageView, a LinearLayout, two plain Views and a SearchHintView. Both inflate overloads
 * funnel into bind, which checks the views in a fixed order and stops at the first one that is
 * absent. A successful bind returns a holder whose fields are all final and non-null, so callers
 * can use them without checks.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.view.SearchHintView;

public final class ViewCategoryNavigationbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCategorySearchIcon;

    @NonNull
    public final LinearLayout llCategorySearch;

    @NonNull
    public final View navSepLine;

    @NonNull
    public final SearchHintView tvCategorySearch;

    @NonNull
    public final View viewPanelCategorySearch;

    private ViewCategoryNavigationbarBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivCategorySearchIcon, @NonNull LinearLayout llCategorySearch,
            @NonNull View navSepLine, @NonNull SearchHintView tvCategorySearch,
            @NonNull View viewPanelCategorySearch) {
        this.rootView = rootView;
        this.ivCategorySearchIcon = ivCategorySearchIcon;
        this.llCategorySearch = llCategorySearch;
        this.navSepLine = navSepLine;
        this.tvCategorySearch = tvCategorySearch;
        this.viewPanelCategorySearch = viewPanelCategorySearch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCategoryNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no layout params from a container and stays
        // detached until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCategoryNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_category_navigationbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCategoryNavigationbarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the view that was not found; for example, if nav_sep_line is absent, the two
        // earlier lookups have succeeded, id equals R.id.nav_sep_line, and the exception message
        // carries its resource name.
        missingId: {
            id = R.id.iv_category_search_icon;
            ImageView ivCategorySearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCategorySearchIcon != null) {
                id = R.id.ll_category_search;
                LinearLayout llCategorySearch = ViewBindings.findChildViewById(rootView, id);
                if (llCategorySearch != null) {
                    id = R.id.nav_sep_line;
                    View navSepLine = ViewBindings.findChildViewById(rootView, id);
                    if (navSepLine != null) {
                        id = R.id.tv_category_search;
                        SearchHintView tvCategorySearch = ViewBindings.findChildViewById(rootView, id);
                        if (tvCategorySearch != null) {
                            id = R.id.view_panel_category_search;
                            View viewPanelCategorySearch = ViewBindings.findChildViewById(rootView, id);
                            if (viewPanelCategorySearch != null) {
                                // The cast throws ClassCastException if the inflated root is not a
                                // FrameLayout, even when every child was found.
                                return new ViewCategoryNavigationbarBinding((FrameLayout) rootView,
                                        ivCategorySearchIcon, llCategorySearch, navSepLine,
                                        tvCategorySearch, viewPanelCategorySearch);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
