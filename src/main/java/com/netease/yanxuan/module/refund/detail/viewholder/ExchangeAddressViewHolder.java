/*
 * List row for an exchange address. It fills name, masked mobile and address from the wrapped
 * ReturnStepAddressVO, and the annotation points at Params to supply the layout it is inflated
 * from.
 */
package com.netease.yanxuan.module.refund.detail.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text2.StringUtils2;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;

@ViewHolderParams(params = ExchangeAddressViewHolder.Params.class)
public class ExchangeAddressViewHolder extends TRecycleViewHolder<ReturnStepAddressVO> {

    private TextView mTvName;
    private TextView mTvMobile;
    private TextView mTvAddress;

    @Override
    public void inflate() {
        mTvName = view.findViewById(R.id.tv_name_detail_address);
        mTvMobile = view.findViewById(R.id.tv_mobile_detail_address);
        mTvAddress = view.findViewById(R.id.tv_address_detail_address);
    }

    @Override
    public void refresh(ItemModel<ReturnStepAddressVO> data) {
        // A null item returns early and leaves the texts from the last bind, which a recycled view
        // may still hold.
        if (data == null) {
            return;
        }
        // Only the wrapper is checked, so the wrapped model must be non-null here.
        ReturnStepAddressVO model = data.getDataModel();
        mTvName.setText(model.getName());
        // The mobile number is passed through maskLastFourChars before display.
        mTvMobile.setText(StringUtils2.maskLastFourChars(model.getMobile()));
        mTvAddress.setText(model.getAddress());
    }

    /**
     * Supplies the layout resource used to inflate this row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_exchange_address_detail;
        }
    }

    public ExchangeAddressViewHolder(View convertView, Context mContext, RecyclerView recyclerView) {
        super(convertView, mContext, recyclerView);
    }
}
