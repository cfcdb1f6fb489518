/*
 * Binds the dialog_spc_discount_detail_content layout, which has six DiscountDetailItem rows
 * alongside text, image and divider views. Unlike the bindings that own a standalone root, inflate
 * adds the layout's views directly into a required parent and then binds against that parent. The
 * parent therefore becomes rootView, and getRoot returns it as a plain View. bind checks all
 * twelve children in a fixed order and builds an instance only once each one is found.
 */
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
    /**
     * When built through inflate this is the caller's parent ViewGroup, not a view created from
     * this layout, which is why it is kept as a plain View with no cast.
     */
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

    private DialogSpcDiscountDetailContentBinding(@NonNull View rootView, @NonNull ImageView btnClose, @NonNull DiscountDetailItem couponPrice, @NonNull View dash, @NonNull TextView discountSum, @NonNull TextView discountSumTitle, @NonNull DiscountDetailItem originPrice, @NonNull DiscountDetailItem promPrice, @NonNull TextView rebate, @NonNull DiscountDetailItem servicePrice, @NonNull DiscountDetailItem spmcPrice, @NonNull DiscountDetailItem sum, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.couponPrice = couponPrice;
        this.dash = dash;
        this.discountSum = discountSum;
        this.discountSumTitle = discountSumTitle;
        this.originPrice = originPrice;
        this.promPrice = promPrice;
        this.rebate = rebate;
        this.servicePrice = servicePrice;
        this.spmcPrice = spmcPrice;
        this.sum = sum;
        this.title = title;
    }

    @NonNull
    public static DialogSpcDiscountDetailContentBinding bind(@NonNull View view) {
        // Lookup order is btn_close, coupon_price, dash, discount_sum, discount_sum_title,
        // origin_price, prom_price, rebate, service_price, spmc_price, sum, title; id is updated
        // before each one so the final throw names the first child that is absent.
        int id = R.id.btn_close;
        ImageView btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.coupon_price;
            // The result is assigned to a DiscountDetailItem variable, so a child with this id but
            // another type throws ClassCastException instead of being treated as missing.
            DiscountDetailItem couponPrice = ViewBindings.findChildViewById(view, id);
            if (couponPrice != null) {
                id = R.id.dash;
                // dash is taken as a plain View, so any view type carrying this id is accepted.
                View dashView = ViewBindings.findChildViewById(view, id);
                if (dashView != null) {
                    id = R.id.discount_sum;
                    TextView discountSum = ViewBindings.findChildViewById(view, id);
                    if (discountSum != null) {
                        id = R.id.discount_sum_title;
                        TextView discountSumTitle = ViewBindings.findChildViewById(view, id);
                        if (discountSumTitle != null) {
                            id = R.id.origin_price;
                            DiscountDetailItem originPrice = ViewBindings.findChildViewById(view, id);
                            if (originPrice != null) {
                                id = R.id.prom_price;
                                DiscountDetailItem promPrice = ViewBindings.findChildViewById(view, id);
                                if (promPrice != null) {
                                    id = R.id.rebate;
                                    TextView rebate = ViewBindings.findChildViewById(view, id);
                                    if (rebate != null) {
                                        id = R.id.service_price;
                                        DiscountDetailItem servicePrice = ViewBindings.findChildViewById(view, id);
                                        if (servicePrice != null) {
                                            id = R.id.spmc_price;
                                            DiscountDetailItem spmcPrice = ViewBindings.findChildViewById(view, id);
                                            if (spmcPrice != null) {
                                                id = R.id.sum;
                                                DiscountDetailItem sum = ViewBindings.findChildViewById(view, id);
                                                if (sum != null) {
                                                    id = R.id.title;
                                                    TextView title = ViewBindings.findChildViewById(view, id);
                                                    if (title != null) {
                                                        // view is passed through uncast, so bind accepts any
                                                        // view whose children include all twelve ids,
                                                        // whatever the root's own type.
                                                        return new DialogSpcDiscountDetailContentBinding(view, btnClose, couponPrice, dashView, discountSum, discountSumTitle, originPrice, promPrice, rebate, servicePrice, spmcPrice, sum, title);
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

    @NonNull
    public static DialogSpcDiscountDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is checked at run time despite @NonNull, and this is the only inflate entry
        // point in the class; a null parent throws NullPointerException with the message parent
        // before anything is inflated.
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup, so bind is run on the
            // parent; if the parent already holds children with the same ids, findChildViewById
            // returns the first match it reaches.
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
