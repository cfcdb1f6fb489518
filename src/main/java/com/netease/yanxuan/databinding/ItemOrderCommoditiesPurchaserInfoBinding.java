/*
 * Gives typed access to the item_order_commodities_purchaser_info layout, a LinearLayout root that
 * wraps one address block. Both inflate overloads end in bind, which finds the item_user_address
 * child and hands it to ItemOrderCommoditiesUserAddressBinding.bind. A purchaser binding therefore
 * exists only once the nested address binding has found all of its own views.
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

public final class ItemOrderCommoditiesPurchaserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built from the item_user_address child; its getRoot() returns that child, not
     * this binding's root.
     */
    @NonNull
    public final ItemOrderCommoditiesUserAddressBinding itemUserAddress;

    private ItemOrderCommoditiesPurchaserInfoBinding(@NonNull LinearLayout rootView, @NonNull ItemOrderCommoditiesUserAddressBinding itemUserAddress) {
        this.rootView = rootView;
        this.itemUserAddress = itemUserAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesPurchaserInfoBinding bind(@NonNull View view) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If the lookup fails, the break leaves id set to R.id.item_user_address, and the code
        // after the block turns that ID into a resource name for the exception. A missing view
        // inside the nested address layout fails inside the nested bind instead, with that view's
        // ID.
        missingId: {
            id = R.id.item_user_address;
            View itemUserAddress = ViewBindings.findChildViewById(view, id);
            if (itemUserAddress == null) {
                break missingId;
            }
            ItemOrderCommoditiesUserAddressBinding binding_itemUserAddress = ItemOrderCommoditiesUserAddressBinding.bind(itemUserAddress);

            // The cast requires the layout's top view to be a LinearLayout; any other root type
            // fails here with a ClassCastException.
            return new ItemOrderCommoditiesPurchaserInfoBinding((LinearLayout) view, binding_itemUserAddress
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderCommoditiesPurchaserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesPurchaserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params, and
        // attaching separately keeps the returned root equal to the inflated view. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_order_commodities_purchaser_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
