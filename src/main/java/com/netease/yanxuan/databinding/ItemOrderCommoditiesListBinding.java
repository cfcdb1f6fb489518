/*
 * Binds the order commodities list layout. inflate builds item_order_commodities_list, and bind
 * collects seven required views from under its LinearLayout root into public final fields. The
 * constructor is private, so a binding can only come from bind, and only after every view was
 * found. If any lookup returns null, bind stops at that view and throws a NullPointerException
 * naming its resource ID. A layout that drifts from this class therefore fails the first time it
 * is inflated, not later when a field is used.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

/**
 * 订单商品清单
 */
public final class ItemOrderCommoditiesListBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout,
     * so a layout with any other root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commoditiesCount;

    @NonNull
    public final ImageView commoditiesCountArrow;

    @NonNull
    public final RecyclerView commoditiesListRv;

    @NonNull
    public final FlowLayout conditionLayout;

    @NonNull
    public final LinearLayout countDesc;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final TextView postTimeDesc;

    private ItemOrderCommoditiesListBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView commoditiesCount, @NonNull ImageView commoditiesCountArrow,
                                            @NonNull RecyclerView commoditiesListRv, @NonNull FlowLayout conditionLayout,
                                            @NonNull LinearLayout countDesc, @NonNull FrameLayout listContainer,
                                            @NonNull TextView postTimeDesc) {
        this.rootView = rootView;
        this.commoditiesCount = commoditiesCount;
        this.commoditiesCountArrow = commoditiesCountArrow;
        this.commoditiesListRv = commoditiesListRv;
        this.conditionLayout = conditionLayout;
        this.countDesc = countDesc;
        this.listContainer = listContainer;
        this.postTimeDesc = postTimeDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is not placed in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with false, so it can shape the root's layout params
        // without attaching it. Attaching is done by hand just below, and a true flag with a null
        // parent throws in addView.
        View root = inflater.inflate(R.layout.item_order_commodities_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the ID being searched. Example: commodities_count is found but
        // commodities_count_arrow is absent. id then holds the arrow's ID, and the five later
        // lookups never run.
        missingId:
        {
            id = R.id.commodities_count;
            TextView commoditiesCount = ViewBindings.findChildViewById(rootView, id);
            if (commoditiesCount == null) {
                break missingId;
            }

            id = R.id.commodities_count_arrow;
            ImageView commoditiesCountArrow = ViewBindings.findChildViewById(rootView, id);
            if (commoditiesCountArrow == null) {
                break missingId;
            }

            id = R.id.commodities_list_rv;
            // The lookup's generic result is cast to the declared type when assigned, so a view of
            // another class under this ID throws ClassCastException here.
            RecyclerView commoditiesListRv = ViewBindings.findChildViewById(rootView, id);
            if (commoditiesListRv == null) {
                break missingId;
            }

            id = R.id.condition_layout;
            FlowLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionLayout == null) {
                break missingId;
            }

            id = R.id.count_desc;
            LinearLayout countDesc = ViewBindings.findChildViewById(rootView, id);
            if (countDesc == null) {
                break missingId;
            }

            id = R.id.list_container;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.post_time_desc;
            TextView postTimeDesc = ViewBindings.findChildViewById(rootView, id);
            if (postTimeDesc == null) {
                break missingId;
            }

            // Every argument is non-null by this point. The root cast is the last check that can
            // fail.
            return new ItemOrderCommoditiesListBinding((LinearLayout) rootView, commoditiesCount,
                    commoditiesCountArrow, commoditiesListRv, conditionLayout, countDesc, listContainer,
                    postTimeDesc);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
