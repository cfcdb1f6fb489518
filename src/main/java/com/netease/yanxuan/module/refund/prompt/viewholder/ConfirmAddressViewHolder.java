/*
 * Binds a ReturnStepAddressVO into a list row that shows a return address: the name, the formatted
 * mobile number and the address, plus a warning icon and text when the address is marked
 * incomplete. inflate caches the child views once and makes the whole row clickable. refresh then
 * rewrites every field on each bind from those cached views. A tap on the row is passed on to the
 * adapter's listener.
 */
package com.netease.yanxuan.module.refund.prompt.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;

import text.StringUtils2;
import app.location.permission.RegionManager;

/**
 * 退货地址展示
 */
@ViewHolderParams(params = ConfirmAddressViewHolder.Params.class)
public class ConfirmAddressViewHolder extends TRecycleViewHolder<ReturnStepAddressVO> implements View.OnClickListener {

    private TextView mTvName;
    private TextView mTvMobile;
    private TextView mTvAddress;
    /**
     * This icon and mTvIncompleteDesc are always shown or hidden together as one
     * incomplete-address hint.
     */
    private ImageView mIvIncomplete;
    private TextView mTvIncompleteDesc;

    public ConfirmAddressViewHolder(View itemView, Context context, RecyclerView recycleView) {
        super(itemView, context, recycleView);
    }

    @Override
    public void inflate() {
        mTvName = view.findViewById(R.id.tv_name_confirm_address);
        mTvMobile = view.findViewById(R.id.tv_mobile_confirm_address);
        mTvAddress = view.findViewById(R.id.tv_address_confirm_address);
        mTvIncompleteDesc = view.findViewById(R.id.tv_incompleted_confirm_address);
        mIvIncomplete = view.findViewById(R.id.iv_incompleted_confirm_address);
        // The row itself takes the click, so a tap anywhere on it reaches onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<ReturnStepAddressVO> model) {
        if (model == null) {
            return;
        }
        final ReturnStepAddressVO data = model.getDataModel();
        mTvName.setText(data.getName());
        mTvMobile.setText(StringUtils2.formatMobile(data.getMobile()));
        mTvAddress.setText(data.getAddress());
        // All three conditions must hold: overseas regions are enabled, the address is not
        // completed, and the description is non-empty. If any fails, both hint views are hidden.
        // The else branch is needed because a recycled row may still show the hint from an earlier
        // item.
        if (RegionManager.isOverseasEnabled() && !data.isCompleted() && !TextUtils.isEmpty(data.getIncompleteDesc())) {
            mIvIncomplete.setVisibility(View.VISIBLE);
            mTvIncompleteDesc.setVisibility(View.VISIBLE);
            mTvIncompleteDesc.setText(data.getIncompleteDesc());
        } else {
            mIvIncomplete.setVisibility(View.GONE);
            mTvIncompleteDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener tells this click apart by event code 5. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while a layout is pending.
            listener.onEventNotify("onClick", v, getAdapterPosition(), 5);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_exchange_confirm_address;
        }
    }
}
