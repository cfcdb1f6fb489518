/*
 * Binds one after-sale entrance row: title, optional description, icon, divider and an expired
 * tag. The row is dimmed and its tap ignored when the entry data's clickableSwitch is false. Each
 * refresh and each accepted tap is passed to the list's listener as an event with the row's
 * adapter position and its model.
 */
package com.netease.yanxuan.module.refund.entrance.viewholder;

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
import com.netease.yanxuan.module.refund.entrance.AfterSaleEntranceModel;

@ViewHolderParams(params = AfterSaleEntranceViewHolder.Params.class)
public class AfterSaleEntranceViewHolder extends TRecycleViewHolder<AfterSaleEntranceModel> implements View.OnClickListener {
    public static final String EVENT_REFRESH = "event_refresh";

    private TextView mTvTitle, mTvDesc, mTvExpired;
    private View mDivider;
    private ImageView mIvIcon;
    private AfterSaleEntranceModel mModel;

    public AfterSaleEntranceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mTvExpired = (TextView) view.findViewById(R.id.tv_expired_tag);
        mDivider = view.findViewById(R.id.view_divider);
        view.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<AfterSaleEntranceModel> itemModel) {
        mModel = itemModel.getDataModel();
        mTvTitle.setText(mModel.getEntranceData().title);
        mTvDesc.setText(mModel.getEntranceData().desc);
        // An empty or null description removes the line from layout rather than leaving a blank
        // gap.
        mTvDesc.setVisibility(TextUtils.isEmpty(mModel.getEntranceData().desc) ? View.GONE : View.VISIBLE);
        // The last entry has no divider below it.
        mDivider.setVisibility(mModel.isLast() ? View.GONE : View.VISIBLE);
        // This local holds the negation of the model flag, so true here means the entry is
        // disabled. In that case the expired tag shows and the title, description and icon drop to
        // half opacity.
        boolean clickableSwitch = !mModel.getEntranceData().clickableSwitch;
        mTvExpired.setVisibility(clickableSwitch ? View.VISIBLE : View.GONE);
        mTvTitle.setAlpha(clickableSwitch ? 0.5f : 1f);
        mTvDesc.setAlpha(clickableSwitch ? 0.5f : 1f);
        mIvIcon.setImageResource(mModel.getIconId());
        mIvIcon.setAlpha(!clickableSwitch ? 1f : 0.5f);
        // Lets the owner react to each bind, using the EVENT_REFRESH name.
        if (listener != null) {
            listener.onEventNotify(EVENT_REFRESH, view, getAdapterPosition(), mModel);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabled entries swallow the tap, so no event reaches the listener.
        if (!mModel.getEntranceData().clickableSwitch) {
            return;
        }
        if (listener != null) {
            listener.onEventNotify("onClick", view, getAdapterPosition(), mModel);
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_aftersale_entrance;
        }
    }
}
