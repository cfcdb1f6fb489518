/*
 * Binds the cart item service layout to typed view references without a root of its own. inflate
 * attaches the layout's views straight into a caller-supplied parent, and bind then searches that
 * parent by id for five required descendants. A failed lookup stops binding and throws a
 * NullPointerException that names the missing id, so a returned binding always holds all five
 * views. Fields are final and set once, and getRoot returns whatever view bind was given.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.view.CartServiceTips;
import com.netease.yanxuan.module.shoppingcart.view.PromotionTipInfoPanel;

public final class ItemShoppingcartCommodityItemServiceBinding implements ViewBinding {
    /**
     * Typed as plain View because inflate binds the caller's parent group, so the root can be any
     * ViewGroup rather than a type fixed by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final PromotionTipInfoPanel flPromotionTips;

    @NonNull
    public final ImageView ivCustomizationInfo;

    @NonNull
    public final LinearLayout llCustomizationInfo;

    @NonNull
    public final CartServiceTips lvServiceEntrance;

    @NonNull
    public final TextView tvCustomizationInfo;

    /**
     * Private, so bind is the only way in and every field comes from a lookup that succeeded.
     */
    private ItemShoppingcartCommodityItemServiceBinding(@NonNull View rootView,
            @NonNull PromotionTipInfoPanel flPromotionTips, @NonNull ImageView ivCustomizationInfo,
            @NonNull LinearLayout llCustomizationInfo, @NonNull CartServiceTips lvServiceEntrance,
            @NonNull TextView tvCustomizationInfo) {
        this.rootView = rootView;
        this.flPromotionTips = flPromotionTips;
        this.ivCustomizationInfo = ivCustomizationInfo;
        this.llCustomizationInfo = llCustomizationInfo;
        this.lvServiceEntrance = lvServiceEntrance;
        this.tvCustomizationInfo = tvCustomizationInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShoppingcartCommodityItemServiceBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // A null lookup breaks out of this labeled block, skips the return and falls through to
        // the throw with id still set to the failed lookup. Ids are tried in field order, so only
        // the first missing one is reported.
        missingId: {
            id = R.id.fl_promotion_tips;
            PromotionTipInfoPanel flPromotionTips = ViewBindings.findChildViewById(rootView, id);
            if (flPromotionTips == null) {
                break missingId;
            }

            id = R.id.iv_customization_info;
            ImageView ivCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomizationInfo == null) {
                break missingId;
            }

            id = R.id.ll_customization_info;
            LinearLayout llCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCustomizationInfo == null) {
                break missingId;
            }

            id = R.id.lv_service_entrance;
            CartServiceTips lvServiceEntrance = ViewBindings.findChildViewById(rootView, id);
            if (lvServiceEntrance == null) {
                break missingId;
            }

            id = R.id.tv_customization_info;
            TextView tvCustomizationInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomizationInfo == null) {
                break missingId;
            }

            return new ItemShoppingcartCommodityItemServiceBinding(rootView, flPromotionTips,
                    ivCustomizationInfo, llCustomizationInfo, lvServiceEntrance,
                    tvCustomizationInfo);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemShoppingcartCommodityItemServiceBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails at once with the message "parent", since the layout's views have
        // nowhere else to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the inflated views to parent.
        // Binding on parent below then finds them, and getRoot later returns parent itself.
        inflater.inflate(R.layout.item_shoppingcart_commodity_item_service, parent);
        return ItemShoppingcartCommodityItemServiceBinding.bind(parent);
    }
}
