/*
 * Shows one sale-goods row (thumbnail, title, current and struck-through original price, promotion
 * text, optional tag, divider and action button) from a CouponSaleItemVO and turns taps into
 * navigation or listener events. inflate caches the child views and registers this holder as click
 * listener on the image and the button. refresh fills the views and copies the goods id, button
 * URL, code id string and status into fields. onClick reads only those fields, so its values are
 * the ones from the latest refresh.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtil;
import text.StringUtils2;
import ui.image.ImageLoadHelper;
import common.adapter.ItemModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.coupon.CouponSaleItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

@ViewHolderParams(params = CouponSaleViewHolder.Params.class)
public class CouponSaleViewHolder extends TRecycleViewHolder<CouponSaleItemVO> implements View.OnClickListener {

    /**
     * Both sizes come from the same dimension resource, read once when the class loads, so the
     * image is always square; they size both the thumbnail request and the loaded view.
     */
    private static final int IMAGE_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.cma_item_sale_img_height_width);
    private static final int IMAGE_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.cma_item_sale_img_height_width);

    private SimpleDraweeView mSaleGoodSD;
    private TextView mSaleTitleTv;
    private TextView mSalePriceTv;
    private TextView mSaleOriginalPriceTv;
    private TextView mSalePromotionInfoTv;
    private TextView mSaleManufactureTv;
    private Button mSaleInstantBtn;


    /**
     * Values captured by refresh so that onClick can use them later without the item model.
     */
    private long mSaleGoodsId;
    private String mInstantUrl;
    private String mSaleCodeIdStr;
    private int mStatus;
    private View mDividerView;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_coupon_sale_commodity;
        }
    }

    /**
     * Returns the URL unchanged unless UrlGenerator recognises it as an image host; otherwise
     * requests a thumbnail sized to IMAGE_WIDTH by IMAGE_HEIGHT, with the fixed value 75 as the
     * last argument.
     */
    private String genNosUrl(String originalUrl) {
        if (!UrlGenerator.isImageHost(originalUrl)) {
            return originalUrl;
        }

        return UrlGenerator.thumbnailUrlX(originalUrl, IMAGE_WIDTH, IMAGE_HEIGHT, 75);
    }

    @Override
    public void inflate() {
        mSaleGoodSD = view.findViewById(R.id.sale_goods_img);
        mSaleTitleTv = view.findViewById(R.id.sale_commodity_title);
        mSalePriceTv = view.findViewById(R.id.sale_commodity_price);
        mSaleOriginalPriceTv = view.findViewById(R.id.sale_commodity_original_price);
        mSaleInstantBtn = view.findViewById(R.id.btn_sale_instant);
        mSalePromotionInfoTv = view.findViewById(R.id.tv_sale_promotion_info);
        mSaleManufactureTv = view.findViewById(R.id.tv_sale_commodity_manufacturer);
        mDividerView = view.findViewById(R.id.divider_half);

        mSaleGoodSD.setOnClickListener(this);
        mSaleInstantBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A button tap forwards status, code id and button URL as extra listener arguments; a null
        // code id becomes an empty string, so the listener never receives null there.
        if (id == R.id.btn_sale_instant) {
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 300,
                        mStatus, mSaleCodeIdStr == null ? "" : mSaleCodeIdStr, mInstantUrl);
            }
        } else if (id == R.id.sale_goods_img) {
            // An image tap opens goods detail with the last bound id, then sends the listener the
            // same event name and code 300 but without the extra arguments.
            GoodsDetailActivity.start(context, mSaleGoodsId);
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition(), 300);
            }
        }
    }

    @Override
    public void refresh(ItemModel<CouponSaleItemVO> model) {
        CouponSaleItemVO bean = model.getDataModel();
        // With no data model the method returns before touching anything, so the views and click
        // fields keep whatever the previous bind set.
        if (bean == null) {
            return;
        }

        mSaleGoodsId = bean.itemId;

        // All four corner radii use the same size_2dp resource.
        ImageLoadHelper.loadRoundedCorners(mSaleGoodSD, genNosUrl(bean.picUrl), IMAGE_WIDTH, IMAGE_HEIGHT, ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp));
        mInstantUrl = bean.buttonUrl;
        mSaleTitleTv.setText(bean.title);
        mSalePriceTv.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, StringUtils2.formatPrice(bean.retailPrice)));
        mSaleOriginalPriceTv.setText(ResourceUtil.getFormattedString(R.string.gda_commodity_price_format, StringUtils2.formatPrice(bean.originalPrice)));
        // setFlags replaces the whole flag set, so anti-aliasing is passed again alongside the
        // strike-through.
        mSaleOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSaleInstantBtn.setText(bean.buttonDesc);
        mSalePromotionInfoTv.setText(bean.promDesc);
        // A null or empty tagName hides the tag with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(bean.tagName)) {
            mSaleManufactureTv.setVisibility(View.VISIBLE);
            mSaleManufactureTv.setText(bean.tagName);
        } else {
            mSaleManufactureTv.setVisibility(View.GONE);
        }

        mDividerView.setVisibility(bean.isShowDivider? View.VISIBLE : View.GONE);
        // Stored for onClick: a button tap hands these to the listener.
        mSaleCodeIdStr = bean.codeIdStr;
        mStatus = bean.status;
    }

    public CouponSaleViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }
}
