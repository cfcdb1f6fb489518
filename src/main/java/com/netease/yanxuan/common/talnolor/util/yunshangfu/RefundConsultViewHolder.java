/*
 * Renders an after-sale record in a list by delegating the main content to RefundRecordHolder. It
 * adds a commodity block that appears only when the record has exactly one picture. Clicks from
 * the delegate are forwarded to the adapter listener as an "onClick" event carrying code 201, the
 * adapter position and the last bound record.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;
import com.netease.yanxuan.module.refund.record.viewholder.RefundRecordHolder;

import java.util.List;

import goods.GoodsSkuUtil;
import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

/**
 * 客服咨询-售后记录
 */
@ViewHolderParams(params = RefundConsultViewHolder.Params.class)
public class RefundConsultViewHolder extends TRecycleViewHolder<AfterSaleSimpleVO> implements View.OnClickListener {

    private RefundRecordHolder mHolder;
    /**
     * This field is stored on each bind so that onClick reports the record currently shown, not
     * the one first bound.
     */
    private AfterSaleSimpleVO mSimpleVO;
    private View mCommodityView;

    public RefundConsultViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mHolder = new RefundRecordHolder(view);
        mHolder.setOnClickListener(this);
        mCommodityView = view.findViewById(R.id.ll_commodity_info_container);
    }

    @Override
    public void onClick(View v) {
        // With no listener attached, clicks do nothing.
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition(), 201, mSimpleVO);
        }
    }

    @Override
    public void refresh(ItemModel<AfterSaleSimpleVO> item) {
        mSimpleVO = item.getDataModel();
        mHolder.refresh(mSimpleVO);
        initCommodityView();
    }

    /**
     * Examples: a picUrlList of two entries hides the block, and null does too. A single entry
     * shows the name and the spec values joined by GoodsSkuUtil.joinWithSemicolon.
     */
    private void initCommodityView() {
        List<String> picUrlList = mSimpleVO.picUrlList;
        if (picUrlList == null || picUrlList.size() != 1) {
            mCommodityView.setVisibility(View.GONE);
            return;
        }
        mCommodityView.setVisibility(View.VISIBLE);
        // The text views are looked up on every bind rather than cached, and each null lookup
        // skips only that field.
        TextView tvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
        if (tvCommodityName != null) {
            tvCommodityName.setText(mSimpleVO.name);
        }
        TextView tvCommodityAmount = (TextView) view.findViewById(R.id.tv_commodity_amount);
        if (tvCommodityAmount != null) {
            tvCommodityAmount.setText(GoodsSkuUtil.joinWithSemicolon(mSimpleVO.specValueList));
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_after_sale_consult_list_record;
        }
    }
}
