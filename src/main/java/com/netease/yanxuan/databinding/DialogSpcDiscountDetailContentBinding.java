package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.shoppingcart.view.DiscountDetailItem;

/**
 * rootView is whatever view bind was given; through inflate, that is the parent the layout was
 * added into. getRoot therefore returns that parent, not a view owned by this layout.
 */
public final class DialogSpcDiscountDetailContentBinding implements ViewBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final DiscountDetailItem couponPrice;
    @NonNull
    public final View dash;
    @NonNull
    public final TextView discountSum;
    @NonNull
    public final TextView discountSumTitle;
    @NonNull
    public final DiscountDetailItem originPrice;
    @NonNull
    public final DiscountDetailItem promPrice;
    @NonNull
    public final TextView rebate;
    @NonNull
    private final View rootView;
    @NonNull
    public final DiscountDetailItem servicePrice;
    @NonNull
    public final DiscountDetailItem spmcPrice;
    @NonNull
    public final DiscountDetailItem sum;
    @NonNull
    public final TextView title;

    /**
     * Arguments are positional and decide which view lands in each field. Six DiscountDetailItem
     * parameters share a type, as do four TextView parameters. A swap compiles but wires a view to
     * the wrong field, for example originPrice shown as promPrice.
     */
    private DialogSpcDiscountDetailContentBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull DiscountDetailItem discountDetailItem, @NonNull View view2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull DiscountDetailItem discountDetailItem2, @NonNull DiscountDetailItem discountDetailItem3, @NonNull TextView textView3, @NonNull DiscountDetailItem discountDetailItem4, @NonNull DiscountDetailItem discountDetailItem5, @NonNull DiscountDetailItem discountDetailItem6, @NonNull TextView textView4) {
        this.rootView = view;
        this.btnClose = imageView;
        this.couponPrice = discountDetailItem;
        this.dash = view2;
        this.discountSum = textView;
        this.discountSumTitle = textView2;
        this.originPrice = discountDetailItem2;
        this.promPrice = discountDetailItem3;
        this.rebate = textView3;
        this.servicePrice = discountDetailItem4;
        this.spmcPrice = discountDetailItem5;
        this.sum = discountDetailItem6;
        this.title = textView4;
    }

    @NonNull
    public static DialogSpcDiscountDetailContentBinding bind(@NonNull View view) {
        // Ids are checked in this fixed order. id keeps the id of the lookup that failed, so the
        // exception names the first view that is missing.
        int id = R.id.btn_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.coupon_price;
            DiscountDetailItem discountDetailItem = (DiscountDetailItem) ViewBindings.findChildViewById(view, id);
            if (discountDetailItem != null) {
                id = R.id.dash;
                View dashView = ViewBindings.findChildViewById(view, id);
                if (dashView != null) {
                    id = R.id.discount_sum;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.discount_sum_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.origin_price;
                            DiscountDetailItem discountDetailItem2 = (DiscountDetailItem) ViewBindings.findChildViewById(view, id);
                            if (discountDetailItem2 != null) {
                                id = R.id.prom_price;
                                DiscountDetailItem discountDetailItem3 = (DiscountDetailItem) ViewBindings.findChildViewById(view, id);
                                if (discountDetailItem3 != null) {
                                    id = R.id.rebate;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.service_price;
                                        DiscountDetailItem discountDetailItem4 = (DiscountDetailItem) ViewBindings.findChildViewById(view, id);
                                        if (discountDetailItem4 != null) {
                                            id = R.id.spmc_price;
                                            DiscountDetailItem discountDetailItem5 = (DiscountDetailItem) ViewBindings.findChildViewById(view, id);
                                            if (discountDetailItem5 != null) {
                                                id = R.id.sum;
                                                DiscountDetailItem discountDetailItem6 = (DiscountDetailItem) ViewBindings.findChildViewById(view, id);
                                                if (discountDetailItem6 != null) {
                                                    id = R.id.title;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        // No cast is made on view, so any View type is
                                                        // accepted as the root. Every lookup searches below
                                                        // this view.
                                                        return new DialogSpcDiscountDetailContentBinding(view, imageView, discountDetailItem, dashView, textView, textView2, discountDetailItem2, discountDetailItem3, textView3, discountDetailItem4, discountDetailItem5, discountDetailItem6, textView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the twelve lookups returns null. If only title is missing, for
        // example, id is R.id.title here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only a parent-taking overload exists. The views are always added to the given parent; there
     * is no detached variant.
     */
    @NonNull
    public static DialogSpcDiscountDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The @NonNull annotation does not stop a null at runtime. This check throws
        // NullPointerException with message "parent" before any inflation happens.
        if (viewGroup != null) {
            // The two-argument inflate attaches to viewGroup, so the views are added at once and
            // bind then searches the parent itself. Calling this twice on one parent adds the
            // views twice.
            layoutInflater.inflate(R.layout.dialog_spc_discount_detail_content, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
