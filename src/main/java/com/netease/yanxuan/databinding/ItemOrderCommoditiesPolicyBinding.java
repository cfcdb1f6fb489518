/*
 * Binds the policy entry layout: a SimpleDraweeView image and a TextView name under a LinearLayout
 * root. inflate creates item_order_commodities_policy and passes the root to bind. bind looks up
 * policy_img, then policy_name, and throws a NullPointerException with the resource name of the
 * first one it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * 订单商品政策
 */
public final class ItemOrderCommoditiesPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held with its Fresco drawee type, so image loading goes through Fresco's view API.
     */
    @NonNull
    public final SimpleDraweeView policyImg;

    @NonNull
    public final TextView policyName;

    private ItemOrderCommoditiesPolicyBinding(@NonNull LinearLayout rootView,
                                              @NonNull SimpleDraweeView policyImg, @NonNull TextView policyName) {
        this.rootView = rootView;
        this.policyImg = policyImg;
        this.policyName = policyName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderCommoditiesPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderCommoditiesPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. Attaching happens below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_order_commodities_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderCommoditiesPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out reports exactly the view that was absent.
        missingId:
        {
            id = R.id.policy_img;
            SimpleDraweeView policyImg = ViewBindings.findChildViewById(rootView, id);
            if (policyImg == null) {
                break missingId;
            }

            id = R.id.policy_name;
            TextView policyName = ViewBindings.findChildViewById(rootView, id);
            if (policyName == null) {
                break missingId;
            }

            // The root is cast only after both children were found. A non-LinearLayout root throws
            // ClassCastException.
            return new ItemOrderCommoditiesPolicyBinding((LinearLayout) rootView, policyImg, policyName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
