/*
 * Binds the second-level category layout, whose root AutoHideLayout holds a category tab strip and
 * a view pager. inflate builds R.layout.activity_category_l2 and passes the root to bind. bind
 * casts the root, then finds the tab layout and then the pager, and builds the binding only when
 * both children exist.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForNoTabLayoutSlider;
import com.netease.yanxuan.module.category.view.AutoHideLayout;
import com.netease.yanxuan.module.category.view.CategoryTabLayout;

public final class ActivityCategoryL2Binding implements ViewBinding {
    @NonNull
    private final AutoHideLayout rootView;

    @NonNull
    public final AutoHideLayout layout;

    @NonNull
    public final CategoryTabLayout tabLayout;

    @NonNull
    public final ViewPagerForNoTabLayoutSlider vpCategory;

    private ActivityCategoryL2Binding(@NonNull AutoHideLayout rootView, @NonNull AutoHideLayout layout,
            @NonNull CategoryTabLayout tabLayout, @NonNull ViewPagerForNoTabLayoutSlider vpCategory) {
        this.rootView = rootView;
        this.layout = layout;
        this.tabLayout = tabLayout;
        this.vpCategory = vpCategory;
    }

    @Override
    @NonNull
    public AutoHideLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryL2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryL2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with parent's layout params but unattached; a true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_category_l2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryL2Binding bind(@NonNull View rootView) {
        // id holds the view id that was last looked up, reported if it is missing
        int id;
        // If either child lookup returns null, control leaves the block with id set to that
        // lookup, and the exception after the block names it. For example, a missing tab_layout
        // stops the method before vp_category is looked up.
        missingId: {
            // The root itself is the layout field, so layout and rootView are one object; this
            // cast runs before any lookup, so a wrong root type throws ClassCastException before
            // any missing child could be reported.
            AutoHideLayout layout = (AutoHideLayout) rootView;

            id = R.id.tab_layout;
            CategoryTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_category;
            ViewPagerForNoTabLayoutSlider vpCategory = ViewBindings.findChildViewById(rootView, id);
            if (vpCategory == null) {
                break missingId;
            }

            // Reached only after both children were found under the root.
            return new ActivityCategoryL2Binding((AutoHideLayout) rootView, layout, tabLayout, vpCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
