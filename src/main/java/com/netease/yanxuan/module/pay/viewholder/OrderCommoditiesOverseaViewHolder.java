/*
 * Binds the cross-border delivery choice row. refresh acts only when the item is an
 * OrderCommoditiesOverseaViewHolderItem. With no OverseaFreightDetailVO it shows a prompt to
 * choose a method; otherwise it shows a chosen-method label plus the method description and its
 * delivery time. The item also decides whether the top line is visible. Taps on the choice
 * container are only forwarded to the adapter's listener, and no selection happens inside this
 * holder.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;
import com.netease.yanxuan.module.pay.viewholder.item.OrderCommoditiesOverseaViewHolderItem;

import app.util.ResourceUtil;

/**
 * <p>跨境订单页-跨境配送viewholder</p>
 */
@ViewHolderParams(params = OrderCommoditiesOverseaViewHolder.Params.class)
public class OrderCommoditiesOverseaViewHolder extends TRecycleViewHolder<OverseaFreightDetailVO> implements View.OnClickListener {
    private View mVOverseaContainer;
    private TextView mTvOverseaDesc;
    private TextView mTvOverseaChosenDesc;
    private View mLine;

    public OrderCommoditiesOverseaViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        mVOverseaContainer = view.findViewById(R.id.choose_oversea_delivery);
        mTvOverseaDesc = view.findViewById(R.id.oversea_delivery_desc);
        mTvOverseaChosenDesc = view.findViewById(R.id.chosen_oversea_delivery);
        mVOverseaContainer.setOnClickListener(this);
        mLine = view.findViewById(R.id.oversea_center_line);
    }

    @Override
    public void refresh(ItemModel<OverseaFreightDetailVO> itemModel) {
        // Other item model types leave every view as it was from the previous bind.
        if (itemModel instanceof OrderCommoditiesOverseaViewHolderItem) {
            OrderCommoditiesOverseaViewHolderItem model = (OrderCommoditiesOverseaViewHolderItem) itemModel;
            OverseaFreightDetailVO data = itemModel.getDataModel();

            if (data == null) {
                mTvOverseaDesc.setText(ResourceUtil.getString(R.string.oca_oversea_choose_delivery_method));
                // INVISIBLE rather than GONE keeps the space of the chosen-description slot while
                // it is empty.
                mTvOverseaChosenDesc.setVisibility(View.INVISIBLE);
            } else {
                mTvOverseaDesc.setText(ResourceUtil.getString(R.string.oca_oversea_chosen_delivery_method));
                StringBuilder sb = new StringBuilder();
                sb.append(data.deliveryMethodDesc);
                // Built as the description followed by the time in full-width parentheses. For
                // example, description A and time B give "A（B）".
                sb.append("（").append(data.deliveryTime).append("）");
                mTvOverseaChosenDesc.setText(sb);
                mTvOverseaChosenDesc.setVisibility(View.VISIBLE);
            }
            // INVISIBLE keeps the line's space, so hiding it does not shift the row's content.
            mLine.setVisibility(model.isShowTopLine() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Sends no payload beyond the view and position; the listener tells this event apart
            // only by the "onClick" name.
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodities_oversea_delivery;
        }
    }
}
