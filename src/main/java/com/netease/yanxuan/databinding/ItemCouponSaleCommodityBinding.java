/*
 * Binds the item_coupon_sale_commodity layout. bind looks up nine required child views by id under
 * a RelativeLayout root and stores them, with the root, in final fields. Both inflate overloads
 * inflate the layout, optionally add it to the parent, and then call bind, so a missing view shows
 * up as an exception at inflate time. The root is held twice, as rootView and as
 * userpageSaleCommodityRl.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemCouponSaleCommodityBinding implements ViewBinding {
    @NonNull
    public final Button btnSaleInstant;
    @NonNull
    public final View dividerHalf;
    @NonNull
    public final TextView saleCommodityOriginalPrice;
    @NonNull
    public final TextView saleCommodityPrice;
    @NonNull
    public final TextView saleCommodityTitle;
    @NonNull
    public final SimpleDraweeView saleGoodsImg;
    @NonNull
    public final TextView tvSaleCommodityManufacturer;
    @NonNull
    public final TextView tvSalePromotionInfo;
    /**
     * This is the same object as rootView, because bind assigns the cast root to both, so a change
     * made through either reference affects one view.
     */
    @NonNull
    public final RelativeLayout userpageSaleCommodityRl;
    @NonNull
    public final FrameLayout userpageSaleCommoditySnapshotContainer;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Instances come only from bind, which has already checked every child argument for null. The
     * argument order must match the call in bind, because several parameters share the TextView
     * type and a swap would still compile.
     */
    private ItemCouponSaleCommodityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaleInstant, @NonNull View dividerHalf, @NonNull TextView saleCommodityOriginalPrice, @NonNull TextView saleCommodityPrice, @NonNull TextView saleCommodityTitle, @NonNull SimpleDraweeView saleGoodsImg, @NonNull TextView tvSaleCommodityManufacturer, @NonNull TextView tvSalePromotionInfo, @NonNull RelativeLayout userpageSaleCommodityRl, @NonNull FrameLayout userpageSaleCommoditySnapshotContainer) {
        this.rootView = rootView;
        this.btnSaleInstant = btnSaleInstant;
        this.dividerHalf = dividerHalf;
        this.saleCommodityOriginalPrice = saleCommodityOriginalPrice;
        this.saleCommodityPrice = saleCommodityPrice;
        this.saleCommodityTitle = saleCommodityTitle;
        this.saleGoodsImg = saleGoodsImg;
        this.tvSaleCommodityManufacturer = tvSaleCommodityManufacturer;
        this.tvSalePromotionInfo = tvSalePromotionInfo;
        this.userpageSaleCommodityRl = userpageSaleCommodityRl;
        this.userpageSaleCommoditySnapshotContainer = userpageSaleCommoditySnapshotContainer;
    }

    @NonNull
    public static ItemCouponSaleCommodityBinding bind(@NonNull View view) {
        // id is set before each lookup so that, when a lookup returns null, the exception at the
        // end names exactly the view that was missing. Example: if sale_commodity_price is absent,
        // id still holds that id when control reaches the throw.
        int id = R.id.btn_sale_instant;
        // findChildViewById searches the children of view and returns null when the id is not
        // found. The result is cast to the variable's declared type, so a view of another class
        // under this id fails with ClassCastException here rather than with the missing-view
        // message.
        Button btnSaleInstant = ViewBindings.findChildViewById(view, R.id.btn_sale_instant);
        if (btnSaleInstant != null) {
            id = R.id.divider_half;
            View dividerHalf = ViewBindings.findChildViewById(view, R.id.divider_half);
            if (dividerHalf != null) {
                id = R.id.sale_commodity_original_price;
                TextView saleCommodityOriginalPrice = ViewBindings.findChildViewById(view, R.id.sale_commodity_original_price);
                if (saleCommodityOriginalPrice != null) {
                    id = R.id.sale_commodity_price;
                    TextView saleCommodityPrice = ViewBindings.findChildViewById(view, R.id.sale_commodity_price);
                    if (saleCommodityPrice != null) {
                        id = R.id.sale_commodity_title;
                        TextView saleCommodityTitle = ViewBindings.findChildViewById(view, R.id.sale_commodity_title);
                        if (saleCommodityTitle != null) {
                            id = R.id.sale_goods_img;
                            SimpleDraweeView saleGoodsImg = ViewBindings.findChildViewById(view, R.id.sale_goods_img);
                            if (saleGoodsImg != null) {
                                id = R.id.tv_sale_commodity_manufacturer;
                                TextView tvSaleCommodityManufacturer = ViewBindings.findChildViewById(view, R.id.tv_sale_commodity_manufacturer);
                                if (tvSaleCommodityManufacturer != null) {
                                    id = R.id.tv_sale_promotion_info;
                                    TextView tvSalePromotionInfo = ViewBindings.findChildViewById(view, R.id.tv_sale_promotion_info);
                                    if (tvSalePromotionInfo != null) {
                                        // No lookup happens here, because the root itself fills
                                        // this field. id is not updated, and a root that is not a
                                        // RelativeLayout throws ClassCastException rather than the
                                        // missing-view error.
                                        RelativeLayout userpageSaleCommodityRl = (RelativeLayout) view;
                                        id = R.id.userpage_sale_commodity_snapshot_container;
                                        FrameLayout userpageSaleCommoditySnapshotContainer = ViewBindings.findChildViewById(view, R.id.userpage_sale_commodity_snapshot_container);
                                        if (userpageSaleCommoditySnapshotContainer != null) {
                                            // This is reached only when all nine lookups
                                            // succeeded. userpageSaleCommodityRl is passed twice,
                                            // once as the root and once as the field of the same
                                            // name.
                                            return new ItemCouponSaleCommodityBinding(userpageSaleCommodityRl, btnSaleInstant, dividerHalf, saleCommodityOriginalPrice, saleCommodityPrice, saleCommodityTitle, saleGoodsImg, tvSaleCommodityManufacturer, tvSalePromotionInfo, userpageSaleCommodityRl, userpageSaleCommoditySnapshotContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into the readable
        // "package:type/name" form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCouponSaleCommodityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no parent from which to build layout params for the
        // root, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCouponSaleCommodityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater use the parent to build the
        // root's layout params while still returning the root itself, which bind requires.
        View root = layoutInflater.inflate(R.layout.item_coupon_sale_commodity, viewGroup, false);
        // viewGroup may be null only when attachToParent is false. Otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that is also exposed as userpageSaleCommodityRl.
        return this.rootView;
    }
}
