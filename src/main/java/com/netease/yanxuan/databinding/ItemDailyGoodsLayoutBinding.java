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

/**
 * Holds the views of R.layout.item_daily_goods_layout. saleTag, tvCurrentPrice and tvOriginPrice
 * use app view classes, so the layout must declare those types or subclasses, or bind throws
 * ClassCastException.
 */
public final class ItemDailyGoodsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout dateItemSeparator;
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

    private ItemDailyGoodsLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull View view, @NonNull SimpleDraweeView simpleDraweeView, @NonNull LinearLayout linearLayout2, @NonNull GoodsTagView goodsTagView, @NonNull YxTextView yxTextView, @NonNull TextView textView, @NonNull StrikeThroughTextView strikeThroughTextView) {
        this.rootView = relativeLayout;
        this.dateItemSeparator = linearLayout;
        this.itemLayout = relativeLayout2;
        this.itemSeparator = view;
        this.ivGoodsImg = simpleDraweeView;
        this.priceLayout = linearLayout2;
        this.saleTag = goodsTagView;
        this.tvCurrentPrice = yxTextView;
        this.tvGoodsName = textView;
        this.tvOriginPrice = strikeThroughTextView;
    }

    /**
     * Nine children are checked in field order. i is updated before each lookup, so the message
     * names the first one absent, even when later ones are also missing.
     */
    @NonNull
    public static ItemDailyGoodsLayoutBinding bind(@NonNull View view) {
        // dateItemSeparator is a LinearLayout and itemSeparator is a plain View. Both are
        // required, so a layout that drops either one fails here rather than leaving a null field.
        int i = R.id.date_item_separator;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.date_item_separator);
        if (linearLayout != null) {
            i = R.id.item_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.item_layout);
            if (relativeLayout != null) {
                i = R.id.item_separator;
                View childViewById = ViewBindings.findChildViewById(view, R.id.item_separator);
                if (childViewById != null) {
                    i = R.id.iv_goods_img;
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.iv_goods_img);
                    if (simpleDraweeView != null) {
                        i = R.id.price_layout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.price_layout);
                        if (linearLayout2 != null) {
                            i = R.id.sale_tag;
                            GoodsTagView goodsTagView = (GoodsTagView) ViewBindings.findChildViewById(view, R.id.sale_tag);
                            if (goodsTagView != null) {
                                i = R.id.tv_current_price;
                                YxTextView yxTextView = (YxTextView) ViewBindings.findChildViewById(view, R.id.tv_current_price);
                                if (yxTextView != null) {
                                    i = R.id.tv_goods_name;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_name);
                                    if (textView != null) {
                                        i = R.id.tv_origin_price;
                                        StrikeThroughTextView strikeThroughTextView = (StrikeThroughTextView) ViewBindings.findChildViewById(view, R.id.tv_origin_price);
                                        if (strikeThroughTextView != null) {
                                            // The root is cast last, after every child has been
                                            // found. itemLayout is a child RelativeLayout, not the
                                            // root.
                                            return new ItemDailyGoodsLayoutBinding((RelativeLayout) view, linearLayout, relativeLayout, childViewById, simpleDraweeView, linearLayout2, goodsTagView, yxTextView, textView, strikeThroughTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this point. A wrong type has already thrown
        // ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDailyGoodsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDailyGoodsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so the returned view is the item root. z true with a null viewGroup
        // throws at addView.
        View inflate = layoutInflater.inflate(R.layout.item_daily_goods_layout, viewGroup, false);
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
