/*
 * Holds typed references to the views of the item_my_order_package_info layout: a LinearLayout
 * root with three package-icon includes, a commodity-info include and a divider include. Callers
 * get an instance from one of the two inflate overloads, which both end in bind, or by calling
 * bind directly on a view they already inflated. bind looks up each required child by id in a
 * fixed order and hands each found view to that include's own binding class. The first id not
 * found aborts with a NullPointerException that names it. All fields are final and set once by the
 * private constructor, so bind is the only way an instance is built.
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

public final class ItemMyOrderPackageInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
     * class fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The icon fields hold nested binding objects, not views, so the included views are reached
     * through them.
     */
    @NonNull
    public final ItemOrderListPackageIconBinding flSkuIcon1;

    @NonNull
    public final ItemOrderListPackageIconBinding flSkuIcon2;

    @NonNull
    public final ItemOrderListPackageIconBinding flSkuIcon3;

    @NonNull
    public final ItemOrderListCommodityInfoWithStatusBinding llCommodityInfoContainer;

    @NonNull
    public final ViewHorizontalLine1pxBlackAlpha15Binding vOrderPackageInfoSpace;

    private ItemMyOrderPackageInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ItemOrderListPackageIconBinding flSkuIcon1,
            @NonNull ItemOrderListPackageIconBinding flSkuIcon2,
            @NonNull ItemOrderListPackageIconBinding flSkuIcon3,
            @NonNull ItemOrderListCommodityInfoWithStatusBinding llCommodityInfoContainer,
            @NonNull ViewHorizontalLine1pxBlackAlpha15Binding vOrderPackageInfoSpace) {
        this.rootView = rootView;
        this.flSkuIcon1 = flSkuIcon1;
        this.flSkuIcon2 = flSkuIcon2;
        this.flSkuIcon3 = flSkuIcon3;
        this.llCommodityInfoContainer = llCommodityInfoContainer;
        this.vOrderPackageInfoSpace = vOrderPackageInfoSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the result is a detached root with no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrderPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, inflate returns the layout's own root, which bind needs,
        // and not the parent. The parent only supplies layout params, and the addView below does
        // the attaching when asked.
        View root = inflater.inflate(R.layout.item_my_order_package_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrderPackageInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before every lookup, so on leaving this block it holds the first id not
        // found. For example, if both first icons exist but fl_sku_icon_3 does not, the message
        // names fl_sku_icon_3.
        missingId: {
            id = R.id.fl_sku_icon_1;
            View flSkuIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (flSkuIcon1 != null) {
                ItemOrderListPackageIconBinding binding_flSkuIcon1 = ItemOrderListPackageIconBinding.bind(flSkuIcon1);
                id = R.id.fl_sku_icon_2;
                View flSkuIcon2 = ViewBindings.findChildViewById(rootView, id);
                if (flSkuIcon2 != null) {
                    ItemOrderListPackageIconBinding binding_flSkuIcon2 = ItemOrderListPackageIconBinding.bind(flSkuIcon2);
                    id = R.id.fl_sku_icon_3;
                    View flSkuIcon3 = ViewBindings.findChildViewById(rootView, id);
                    if (flSkuIcon3 != null) {
                        ItemOrderListPackageIconBinding binding_flSkuIcon3 = ItemOrderListPackageIconBinding.bind(flSkuIcon3);
                        id = R.id.ll_commodity_info_container;
                        View llCommodityInfoContainer = ViewBindings.findChildViewById(rootView, id);
                        if (llCommodityInfoContainer != null) {
                            ItemOrderListCommodityInfoWithStatusBinding binding_llCommodityInfoContainer = ItemOrderListCommodityInfoWithStatusBinding.bind(llCommodityInfoContainer);
                            id = R.id.v_order_package_info_space;
                            View vOrderPackageInfoSpace = ViewBindings.findChildViewById(rootView, id);
                            if (vOrderPackageInfoSpace != null) {
                                ViewHorizontalLine1pxBlackAlpha15Binding binding_vOrderPackageInfoSpace = ViewHorizontalLine1pxBlackAlpha15Binding.bind(vOrderPackageInfoSpace);
                                return new ItemMyOrderPackageInfoBinding((LinearLayout) rootView, binding_flSkuIcon1, binding_flSkuIcon2, binding_flSkuIcon3, binding_llCommodityInfoContainer, binding_vOrderPackageInfoSpace);
                            }
                        }
                    }
                }
            }
            // Reached only when one of the nested null checks fails; full success returns from
            // inside the innermost branch.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
