/*
 * Binds the item_daily_goods_layout layout. bind finds nine required children of a RelativeLayout
 * root by id, several of them app-specific view classes, and stores them in public final fields.
 * The lookups are nested so that each runs only when the previous one succeeded, and the tracked
 * id lets the final exception name the first missing view. The inflate overloads produce the root
 * and then delegate to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class ItemDailyGoodsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout dateItemSeparator;
    /**
     * This RelativeLayout is found by id among the children, so it is a different view from
     * rootView, the root passed to bind, which is never looked up.
     */
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final View itemSeparator;
    @NonNull
    public final SimpleDraweeView ivGoodsImg;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final GoodsTagView saleTag;
    @NonNull
    public final YxTextView tvCurrentPrice;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final StrikeThroughTextView tvOriginPrice;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The order here must match the call in bind. dateItemSeparator and priceLayout are both
     * LinearLayouts, so swapping them would still compile.
     */
    private ItemDailyGoodsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dateItemSeparator, @NonNull RelativeLayout itemLayout, @NonNull View itemSeparator, @NonNull SimpleDraweeView ivGoodsImg, @NonNull LinearLayout priceLayout, @NonNull GoodsTagView saleTag, @NonNull YxTextView tvCurrentPrice, @NonNull TextView tvGoodsName, @NonNull StrikeThroughTextView tvOriginPrice) {
        this.rootView = rootView;
        this.dateItemSeparator = dateItemSeparator;
        this.itemLayout = itemLayout;
        this.itemSeparator = itemSeparator;
        this.ivGoodsImg = ivGoodsImg;
        this.priceLayout = priceLayout;
        this.saleTag = saleTag;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvGoodsName = tvGoodsName;
        this.tvOriginPrice = tvOriginPrice;
    }

    @NonNull
    public static ItemDailyGoodsLayoutBinding bind(@NonNull View view) {
        // id starts at the first lookup's id and is reassigned before each later lookup, so it
        // names the lookup that just failed when control falls through to the throw.
        int id = R.id.date_item_separator;
        LinearLayout dateItemSeparator = ViewBindings.findChildViewById(view, R.id.date_item_separator);
        if (dateItemSeparator != null) {
            id = R.id.item_layout;
            RelativeLayout itemLayout = ViewBindings.findChildViewById(view, R.id.item_layout);
            if (itemLayout != null) {
                id = R.id.item_separator;
                View itemSeparator = ViewBindings.findChildViewById(view, R.id.item_separator);
                if (itemSeparator != null) {
                    id = R.id.iv_goods_img;
                    SimpleDraweeView ivGoodsImg = ViewBindings.findChildViewById(view, R.id.iv_goods_img);
                    if (ivGoodsImg != null) {
                        id = R.id.price_layout;
                        LinearLayout priceLayout = ViewBindings.findChildViewById(view, R.id.price_layout);
                        if (priceLayout != null) {
                            id = R.id.sale_tag;
                            // The declared type decides the cast applied to the found view. If
                            // sale_tag is some other view class in the layout, this line throws
                            // ClassCastException instead of the missing-view error.
                            GoodsTagView saleTag = ViewBindings.findChildViewById(view, R.id.sale_tag);
                            if (saleTag != null) {
                                id = R.id.tv_current_price;
                                YxTextView tvCurrentPrice = ViewBindings.findChildViewById(view, R.id.tv_current_price);
                                if (tvCurrentPrice != null) {
                                    id = R.id.tv_goods_name;
                                    TextView tvGoodsName = ViewBindings.findChildViewById(view, R.id.tv_goods_name);
                                    if (tvGoodsName != null) {
                                        id = R.id.tv_origin_price;
                                        // tv_origin_price is the last check, and reaching the
                                        // constructor below needs all nine lookups to be non-null.
                                        StrikeThroughTextView tvOriginPrice = ViewBindings.findChildViewById(view, R.id.tv_origin_price);
                                        if (tvOriginPrice != null) {
                                            // The root is cast to RelativeLayout only after every
                                            // child has been found.
                                            return new ItemDailyGoodsLayoutBinding((RelativeLayout) view, dateItemSeparator, itemLayout, itemSeparator, ivGoodsImg, priceLayout, saleTag, tvCurrentPrice, tvGoodsName, tvOriginPrice);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout with every view except price_layout passes four checks, fails the
        // fifth with id set to price_layout's id, and throws with that resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDailyGoodsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDailyGoodsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the returned view is the item root. attachToParent true with a null viewGroup
        // throws at addView.
        View root = layoutInflater.inflate(R.layout.item_daily_goods_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached to
        // viewGroup.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to bind, which is none of the looked-up fields.
        return this.rootView;
    }
}
