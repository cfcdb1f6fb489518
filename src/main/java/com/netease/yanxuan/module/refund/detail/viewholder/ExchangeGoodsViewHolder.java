/*
 * List row for one exchanged sku: thumbnail, name, spec, count, price, an optional tag and a
 * customization hint. A tap on the hint is passed to the adapter's listener together with the
 * sku's customInfo. The annotation links the row to Params, which supplies its layout.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.refund.ExchangeSkuVO;
import com.netease.yanxuan.module.refund.detail.viewholder.item.ExchangeGoodsViewHolderItem;

import app.util.ResourceUtil;

import goods.GoodsSkuUtil;

import ui.image.ImageLoadHelper;

@ViewHolderParams(params = ExchangeGoodsViewHolder.Params.class)
public class ExchangeGoodsViewHolder extends TRecycleViewHolder<ExchangeSkuVO> implements View.OnClickListener {
    private SimpleDraweeView mSdvGoods;
    private View mViewDivider;
    private TextView mTvPrice;
    private TextView mTvSpec;
    private TextView mTvCount;
    private TextView mTvName;
    /**
     * Kept from the latest refresh so onClick can send that sku's customInfo.
     */
    private ExchangeSkuVO mModel;
    private View mViewGlass;
    private TextView mTvGlass;
    private TextView mTvTag;

    /**
     * Read once when the class loads and used for both the thumbnail request and the rounded
     * image.
     */
    private static final int PHOTO_SIZE = ResourceUtil.getDimensionPixelSize2(R.dimen.esa_goods_photo_size);

    @Override
    public void inflate() {
        mSdvGoods = view.findViewById(R.id.sdv_goods_confirm_goods);
        mTvName = view.findViewById(R.id.tv_name_confirm_goods);
        mTvSpec = view.findViewById(R.id.tv_spec_confirm_goods);
        mTvPrice = view.findViewById(R.id.tv_price_confirm_goods);
        mTvCount = view.findViewById(R.id.tv_count_confirm_goods);
        mViewDivider = view.findViewById(R.id.view_divider_confirm_goods);
        mViewGlass = view.findViewById(R.id.view_glass_refund_detail);
        // The hint text and its click listener are set once here, not on each refresh.
        mTvGlass = mViewGlass.findViewById(R.id.tv_refund_hint);
        mTvGlass.setText(R.string.oda_glass_customer_info);
        mViewGlass.setOnClickListener(this);
        mTvTag = view.findViewById(R.id.tv_tag_confirm_goods);
    }

    @Override
    public void refresh(ItemModel<ExchangeSkuVO> data) {
        // A null item leaves the previous content and mModel in place.
        if (data == null)
            return;
        ExchangeSkuVO exchangeSkuVO = data.getDataModel();
        mModel = exchangeSkuVO;
        mTvSpec.setText(GoodsSkuUtil.joinWithSemicolon(exchangeSkuVO.specValueList));
        // Requests a thumbnail sized PHOTO_SIZE in both dimensions.
        String url = UrlGenerator.thumbnailUrlX(exchangeSkuVO.picUrl, PHOTO_SIZE, PHOTO_SIZE, 75);
        ImageLoadHelper.loadRounded(mSdvGoods, url, PHOTO_SIZE, PHOTO_SIZE);
        mTvName.setText(exchangeSkuVO.name);
        mTvCount.setText(ResourceUtil.getFormattedString(R.string.oda_commodity_count_formatter, exchangeSkuVO.count));
        // A non-empty showRetailPrice is shown as is. If it is null or empty, retailPrice is
        // formatted through esa_price_string_format instead.
        mTvPrice.setText(TextUtils.isEmpty(exchangeSkuVO.showRetailPrice) ? ResourceUtil.getFormattedString(R.string.esa_price_string_format, exchangeSkuVO.retailPrice) : exchangeSkuVO.showRetailPrice);

        // The divider is touched only for ExchangeGoodsViewHolderItem data. Other items keep
        // whatever visibility a recycled view had. INVISIBLE keeps the divider's space on the last
        // row.
        if (data instanceof ExchangeGoodsViewHolderItem) {
            boolean isLast = ((ExchangeGoodsViewHolderItem) data).isLast();
            mViewDivider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        }

        // The hint appears only when the sku has customInfo.
        mViewGlass.setVisibility(exchangeSkuVO.customInfo == null ? View.GONE : View.VISIBLE);
        mTvTag.setText(exchangeSkuVO.prefix);
        // A null or empty prefix hides the tag.
        mTvTag.setVisibility(TextUtils.isEmpty(exchangeSkuVO.prefix) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_glass_refund_detail) {
            if (listener != null && mModel != null) {
                // Sends event "onClick" with the fixed code 8 and customInfo as payload.
                // getAdapterPosition gives RecyclerView.NO_POSITION if the holder is no longer
                // bound.
                listener.onEventNotify("onClick", v, getAdapterPosition(), 8, mModel.customInfo);
            }
        }
    }

    /**
     * Supplies the layout resource used to inflate this row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_exchange_detail_back_goods;
        }
    }

    public ExchangeGoodsViewHolder(View convertView, Context mContext, RecyclerView recyclerView) {
        super(convertView, mContext, recyclerView);
    }
}
