/*
 * Binds the fragment_new_category layout: a FrameLayout root holding an expand button, a vertical
 * pager with its vertical sliding tab, a tab expand layout, a top tab layout and a shadow view.
 * The inflate overloads create the tree and call bind. bind finds the six children in a fixed
 * order and returns them with the root, or throws a NullPointerException naming the first id it
 * could not resolve. The category and slider widgets are typed as their own classes, so callers
 * can use their methods without casting.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalSlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalViewPager;
import com.netease.yanxuan.module.category.view.CategoryTabExpandLayout;
import com.netease.yanxuan.module.category.view.CategoryTabLayoutV2;

public final class FragmentNewCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as LinearLayout, so only LinearLayout methods are available on it without a cast.
     */
    @NonNull
    public final LinearLayout categoryExpandButton;

    @NonNull
    public final VerticalViewPager categoryL1Pager;

    @NonNull
    public final VerticalSlidingTabLayout categoryL1SlidingTab;

    @NonNull
    public final CategoryTabExpandLayout categoryTabExpandLayout;

    @NonNull
    public final CategoryTabLayoutV2 categoryTopTab;

    @NonNull
    public final View shadowView;

    private FragmentNewCategoryBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout categoryExpandButton, @NonNull VerticalViewPager categoryL1Pager,
            @NonNull VerticalSlidingTabLayout categoryL1SlidingTab,
            @NonNull CategoryTabExpandLayout categoryTabExpandLayout,
            @NonNull CategoryTabLayoutV2 categoryTopTab, @NonNull View shadowView) {
        this.rootView = rootView;
        this.categoryExpandButton = categoryExpandButton;
        this.categoryL1Pager = categoryL1Pager;
        this.categoryL1SlidingTab = categoryL1SlidingTab;
        this.categoryTabExpandLayout = categoryTabExpandLayout;
        this.categoryTopTab = categoryTopTab;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the caller must add getRoot to a container.
     */
    @NonNull
    public static FragmentNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. parent, when given, only shapes the
        // root's layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_new_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks on null, so the code after this block
        // reports exactly the first missing child. For example, it reports category_l1_pager when
        // the expand button was found but the pager was not.
        missingId: {
            id = R.id.category_expand_button;
            LinearLayout categoryExpandButton = ViewBindings.findChildViewById(rootView, id);
            if (categoryExpandButton == null) {
                break missingId;
            }

            id = R.id.category_l1_pager;
            VerticalViewPager categoryL1Pager = ViewBindings.findChildViewById(rootView, id);
            if (categoryL1Pager == null) {
                break missingId;
            }

            id = R.id.category_l1_sliding_tab;
            VerticalSlidingTabLayout categoryL1SlidingTab = ViewBindings.findChildViewById(rootView, id);
            if (categoryL1SlidingTab == null) {
                break missingId;
            }

            id = R.id.category_tab_expand_layout;
            CategoryTabExpandLayout categoryTabExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryTabExpandLayout == null) {
                break missingId;
            }

            id = R.id.category_top_tab;
            CategoryTabLayoutV2 categoryTopTab = ViewBindings.findChildViewById(rootView, id);
            if (categoryTopTab == null) {
                break missingId;
            }

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // The cast runs after all six lookups, so a layout whose root is not a FrameLayout
            // fails here with ClassCastException rather than with the missing-view error.
            return new FragmentNewCategoryBinding((FrameLayout) rootView, categoryExpandButton,
                    categoryL1Pager, categoryL1SlidingTab, categoryTabExpandLayout, categoryTopTab,
                    shadowView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
