/*
 * Binds the merge-order layout to typed references: a bottom bar and a validity-date section, each
 * held as a nested binding, plus a selector view and a refreshable recycler view. inflate builds
 * R.layout.activity_merge_order and hands the root to bind. bind looks up each child by id in a
 * fixed order, wraps the included sections in their own bindings, and returns one object whose
 * public fields give callers direct access. If any required id is not found, it throws a
 * NullPointerException that names that id, and no binding is returned.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selectorview.view.SelectorView;

/**
 * 合并的ViewBinding
 */
public final class ActivityMergeOrderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the bottom bar section, so its inner views are reached through this field
     * rather than by searching again.
     */
    @NonNull
    public final ViewMergeGoodsBottomLayoutBinding mergeGoodsBottombar;

    @NonNull
    public final SelectorView mergeGoodsSelectorContainer;

    @NonNull
    public final HTRefreshRecyclerView recyclerView;

    /**
     * Nested binding for the validity-date section. Like the bottom bar, it is built from the view
     * found under R.id.valid_date_layout.
     */
    @NonNull
    public final ItemMergeGoodListActivityValidDateBinding validDateLayout;

    private ActivityMergeOrderBinding(@NonNull LinearLayout rootView,
            @NonNull ViewMergeGoodsBottomLayoutBinding mergeGoodsBottombar,
           @NonNull SelectorView mergeGoodsSelectorContainer,
            @NonNull HTRefreshRecyclerView recyclerView,
            @NonNull ItemMergeGoodListActivityValidDateBinding validDateLayout) {
        this.rootView = rootView;
        this.mergeGoodsBottombar = mergeGoodsBottombar;
        this.mergeGoodsSelectorContainer = mergeGoodsSelectorContainer;
        this.recyclerView = recyclerView;
        this.validDateLayout = validDateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent and no attaching, so the root is inflated without layout
     * params from a container.
     */
    @NonNull
    public static ActivityMergeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMergeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the root by hand afterwards means bind
        // always gets the layout's root, not the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_merge_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMergeOrderBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so the failure path after the labeled block can
        // report exactly which view was missing.
        int id;
        missingId:
        {
            id = R.id.merge_goods_bottombar;
            View mergeGoodsBottombar = ViewBindings.findChildViewById(rootView, id);
            if (mergeGoodsBottombar == null) {
                break missingId;
            }
            // The bottom bar's binding is built as soon as its view is found, before the selector,
            // the list and the date section are looked up.
            ViewMergeGoodsBottomLayoutBinding mergeGoodsBottombarBinding = ViewMergeGoodsBottomLayoutBinding.bind(mergeGoodsBottombar);

            id = R.id.merge_goods_selector_container;
            SelectorView mergeGoodsSelectorContainer = ViewBindings.findChildViewById(rootView, id);
            if (mergeGoodsSelectorContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.valid_date_layout;
            View dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) {
                break missingId;
            }
            // The date section is wrapped only after its null check has passed, so bind here
            // always gets a real view.
            ItemMergeGoodListActivityValidDateBinding dateLayoutDateBinding =
                    ItemMergeGoodListActivityValidDateBinding.bind(dateLayout);

            // The cast requires the layout's root to be a LinearLayout, otherwise
            // ClassCastException is thrown. The argument order must match the private
            // constructor's parameter order.
            return new ActivityMergeOrderBinding((LinearLayout) rootView, mergeGoodsBottombarBinding,
                    mergeGoodsSelectorContainer, recyclerView, dateLayoutDateBinding);
        }

        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
