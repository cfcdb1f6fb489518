/*
 * Shows one collected goods item: picture, name, price, struck-through original price, tags, extra
 * info and an optional promotion logo, all from a layout inflated in the constructor. bindItem
 * stores the CategoryItemVO and fills the views. A tap then uses that stored item, first notifying
 * the listener set through setListener and then navigating by scheme URL or to the goods detail
 * page. Taps before any bind do nothing.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;

import font.FontUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.BigPromLogoVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util3.CollectionUtils;
import app.goods.price.PriceLabelHelper;
import text.StringUtils2;
import router.SchemeRouter;

/**
 * 收藏商品item
 */

public class CommodityCollectionItemView extends LinearLayout {
    public final SimpleDraweeView imageView;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView originPriceView;
    public final GoodsTagView tagContainer;
    public final TextView extraInfoView;
    public final SimpleDraweeView logoView;

    public CategoryItemVO item;
    public Function1<CategoryItemVO, Unit> clickListener;

    public CommodityCollectionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Full width and content height by default, with a 12dp bottom padding under the inflated
        // content.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = getResources().getDimensionPixelSize(R.dimen.size_12dp);
        setPadding(0, 0, 0, padding);
        // Inflated into this view itself, so the child ids are found directly on it.
        LayoutInflater.from(context).inflate(R.layout.item_rechot_goods, this, true);
        nameView = findViewById(R.id.tv_goods_name);
        tagContainer = findViewById(R.id.ll_goods_tag_container);
        imageView = findViewById(R.id.img_goods);
        extraInfoView = findViewById(R.id.tv_goods_extra_info);
        logoView = findViewById(R.id.sdv_logo);

        priceView = findViewById(R.id.tv_goods_price);
        priceView.setTypeface(FontUtils.getTypeface(context));
        originPriceView = findViewById(R.id.tv_goods_origin_price);
        // Strike-through marks the original price; the anti-alias flag is set as well, since
        // setPaintFlags replaces the whole flag set.
        originPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The constructor's context is captured and used later for routing.
        setOnClickListener(v -> handleClick(context, v));
    }

    private void handleClick(Context context, View v) {
        if (item == null) {
            return;
        }
        // The listener runs before navigation and does not stop it.
        if (clickListener != null) {
            clickListener.invoke(item);
        }
        // A non-empty schemeUrl wins; otherwise the detail page opens by item id.
        if (!TextUtils.isEmpty(item.schemeUrl)) {
            SchemeRouter.route(context, item.schemeUrl);
        } else {
            GoodsDetailActivity.start(context, item.id);
        }
    }

    public void bindItem(CategoryItemVO item) {
        this.item = item;
        // Skipped while isInEditMode is true, as in a layout preview.
        if (!isInEditMode()) {
            imageView.setImageURI(this.item.primaryPicUrl);
        }
        priceView.setText(String.format(PriceLabelHelper.priceFormat, StringUtils2.formatPrice(this.item.primaryRetailPrice)));
        originPriceView.setText(this.item.originPrice);
        // The original price shows only when non-empty.
        ViewKt.setVisible(originPriceView, !TextUtils.isEmpty(this.item.originPrice));
        nameView.setText(this.item.name);
        // Visibility follows itemTagList before bindGoodsTags fills the container.
        if (CollectionUtils.isEmpty(this.item.itemTagList)) {
            tagContainer.setVisibility(GONE);
        } else {
            tagContainer.setVisibility(VISIBLE);
        }
        CategoryGoodsItemHelper.bindGoodsTags(tagContainer, this.item);
        CategoryGoodsItemHelper.bindExtraInfo(extraInfoView, null, this.item);
        BigPromLogoVO logo = this.item.promLogo;
        //增加logo显示
        if (logo != null && !TextUtils.isEmpty(logo.logoUrl)) {
            logoView.setVisibility(VISIBLE);
            PriceLabelHelper.loadDefaultLogo(logoView, this.item.promLogo);
            extraInfoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callback while taps still navigate.
     */
    public void setListener(Function1<CategoryItemVO, Unit> listener) {
        this.clickListener = listener;
    }
}
