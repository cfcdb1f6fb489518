/*
 * Binds the item_coupon_sale_title layout. bind finds five required children of a RelativeLayout
 * root by id and keeps them in public final fields, failing on the first one that is absent. The
 * inflate overloads inflate the layout, optionally attach it, and then delegate to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCouponSaleTitleBinding implements ViewBinding {
    @NonNull
    public final View dividerHalf;
    @NonNull
    public final RelativeLayout titleContainer;
    @NonNull
    public final TextView tvHeaderCouponSale;
    @NonNull
    public final ImageView tvHeaderCouponSaleArrow;
    @NonNull
    public final TextView tvSalesActivityDesc;
    @NonNull
    private final RelativeLayout rootView;

    private ItemCouponSaleTitleBinding(@NonNull RelativeLayout rootView, @NonNull View dividerHalf, @NonNull RelativeLayout titleContainer, @NonNull TextView tvHeaderCouponSale, @NonNull ImageView tvHeaderCouponSaleArrow, @NonNull TextView tvSalesActivityDesc) {
        this.rootView = rootView;
        this.dividerHalf = dividerHalf;
        this.titleContainer = titleContainer;
        this.tvHeaderCouponSale = tvHeaderCouponSale;
        this.tvHeaderCouponSaleArrow = tvHeaderCouponSaleArrow;
        this.tvSalesActivityDesc = tvSalesActivityDesc;
    }

    @NonNull
    public static ItemCouponSaleTitleBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception after the nested checks reports the
        // view that failed. The checks run in a fixed order starting with divider_half, so when
        // two views are missing only the earlier one is named.
        int id = R.id.divider_half;
        View dividerHalf = ViewBindings.findChildViewById(view, R.id.divider_half);
        if (dividerHalf != null) {
            id = R.id.title_container;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(view, R.id.title_container);
            if (titleContainer != null) {
                id = R.id.tv_header_coupon_sale;
                TextView tvHeaderCouponSale = ViewBindings.findChildViewById(view, R.id.tv_header_coupon_sale);
                if (tvHeaderCouponSale != null) {
                    id = R.id.tv_header_coupon_sale_arrow;
                    ImageView tvHeaderCouponSaleArrow = ViewBindings.findChildViewById(view, R.id.tv_header_coupon_sale_arrow);
                    if (tvHeaderCouponSaleArrow != null) {
                        id = R.id.tv_sales_activity_desc;
                        TextView tvSalesActivityDesc = ViewBindings.findChildViewById(view, R.id.tv_sales_activity_desc);
                        if (tvSalesActivityDesc != null) {
                            // The root is cast only after every child has been found, so a missing
                            // child is reported before a ClassCastException from a root that is
                            // not a RelativeLayout could occur.
                            return new ItemCouponSaleTitleBinding((RelativeLayout) view, dividerHalf, titleContainer, tvHeaderCouponSale, tvHeaderCouponSaleArrow, tvSalesActivityDesc);
                        }
                    }
                }
            }
        }
        // getResourceName resolves the integer id to its resource name for the message. The
        // exception type is NullPointerException even though the cause is a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCouponSaleTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCouponSaleTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, so bind gets the item root and not the parent. attachToParent true with a null
        // viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.item_coupon_sale_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so when a child is missing the root has already been added to
        // the parent by the time the exception is thrown.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
