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

/**
 * Holds the views of R.layout.item_coupon_sale_title. titleContainer is a looked-up child
 * RelativeLayout, distinct from the root.
 */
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

    private ItemCouponSaleTitleBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.dividerHalf = view;
        this.titleContainer = relativeLayout2;
        this.tvHeaderCouponSale = textView;
        this.tvHeaderCouponSaleArrow = imageView;
        this.tvSalesActivityDesc = textView2;
    }

    /**
     * Checks the five children in declaration order. i tracks the ID being sought, so the message
     * names the first one missing even if later ones are missing too. The root must be a
     * RelativeLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static ItemCouponSaleTitleBinding bind(@NonNull View view) {
        int i = R.id.divider_half;
        View childViewById = ViewBindings.findChildViewById(view, R.id.divider_half);
        if (childViewById != null) {
            i = R.id.title_container;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.title_container);
            if (relativeLayout != null) {
                i = R.id.tv_header_coupon_sale;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header_coupon_sale);
                if (textView != null) {
                    i = R.id.tv_header_coupon_sale_arrow;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tv_header_coupon_sale_arrow);
                    if (imageView != null) {
                        i = R.id.tv_sales_activity_desc;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sales_activity_desc);
                        if (textView2 != null) {
                            return new ItemCouponSaleTitleBinding((RelativeLayout) view, childViewById, relativeLayout, textView, imageView, textView2);
                        }
                    }
                }
            }
        }
        // A view of the wrong type never gets here, because its cast fails first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemCouponSaleTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCouponSaleTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached, so bind gets the item root and not the parent. z true with a null
        // viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.item_coupon_sale_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
