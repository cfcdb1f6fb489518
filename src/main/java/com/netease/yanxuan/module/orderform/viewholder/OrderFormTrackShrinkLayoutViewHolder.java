/*
 * Renders the collapse/expand toggle row of a goods list. A click flips needShrink on the bound
 * model and sends that same model and the adapter position to the listener. The listener must
 * rebuild the list; the holder changes no views on click.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.ShrinkInfoVO;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

// 商品列表项折叠/展开
@ViewHolderParams(params = OrderFormTrackShrinkLayoutViewHolder.Params.class)
public class OrderFormTrackShrinkLayoutViewHolder extends TRecycleViewHolder<ShrinkInfoVO> implements View.OnClickListener {
    private ShrinkInfoVO mModel;
    private TextView mShrinkTV;


    public OrderFormTrackShrinkLayoutViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_form_track_shrink_layout;
        }
    }

    @Override
    public void inflate() {
        // The whole shrink_layout is the click target, not only the text inside it.
        mShrinkTV = (TextView) itemView.findViewById(R.id.tv_shrink_info);
        itemView.findViewById(R.id.shrink_layout).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Flipped before notifying, so the listener receives the new state in the model it is
        // handed.
        mModel.needShrink = !mModel.needShrink;
        listener.onEventNotify("onClick", null, getAdapterPosition(), mModel);
    }

    @Override
    public void refresh(ItemModel<ShrinkInfoVO> item) {
        mModel = item.getDataModel();
        // Empty content leaves the text from the previous bind in place.
        if (mModel != null && !TextUtils.isEmpty(mModel.content)) {
            mShrinkTV.setText(mModel.content);
        }
    }
}
