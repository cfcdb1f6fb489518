/*
 * Binds the category screen layout, whose root is a LinearLayout, to its two required children: a
 * vertical view pager and a vertical tab strip. Both inflate overloads end in bind, which looks up
 * each child by ID and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing resource. getRoot returns the same view that was
 * passed to bind.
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

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalSlidingTabLayout;
import com.netease.yanxuan.common.view.viewpagerforslider.VerticalViewPager;

public final class FragmentCategoryBinding implements ViewBinding {

    @NonNull
    public final VerticalViewPager categoryL1Pager;

    @NonNull
    public final VerticalSlidingTabLayout categoryL1SlidingTab;

    @NonNull
    private final LinearLayout rootView;

    private FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull VerticalViewPager categoryL1Pager, @NonNull VerticalSlidingTabLayout categoryL1SlidingTab) {
        this.rootView = rootView;
        this.categoryL1Pager = categoryL1Pager;
        this.categoryL1SlidingTab = categoryL1SlidingTab;
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so the exception names the first missing view.
        // The pager is checked before the tab strip.
        int id = R.id.category_l1_pager;
        VerticalViewPager categoryL1Pager = ViewBindings.findChildViewById(view, id);
        if (categoryL1Pager != null) {
            id = R.id.category_l1_sliding_tab;
            VerticalSlidingTabLayout categoryL1SlidingTab = ViewBindings.findChildViewById(view, id);
            if (categoryL1SlidingTab != null) {
                // The cast requires the bound view to be a LinearLayout; any other root type fails
                // here with a ClassCastException.
                return new FragmentCategoryBinding((LinearLayout) view, categoryL1Pager, categoryL1SlidingTab);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout root's XML layout parameters are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout root itself
        // rather than the parent; viewGroup, if given, only supplies layout parameters.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_category, viewGroup, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
            // viewGroup.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
