/*
 * One picker row: it shows a value's name, highlights the row when localSelected is set, and
 * reports taps with its position to the adapter's event listener, which the presenter registers.
 */
package com.netease.yanxuan.module.goods.glasses;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.glass.CommonKeyValueVO;

import common.adapter.ItemModel;

@ViewHolderParams(params = GlassedSpecViewHolder.Params.class)
public class GlassedSpecViewHolder extends TRecycleViewHolder<CommonKeyValueVO> implements View.OnClickListener {
    /**
     * Supplies the row layout to the adapter through the ViewHolderParams annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_glass_spec;
        }

    }

    private TextView mTextView;

    public GlassedSpecViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTextView = (TextView) itemView.findViewById(R.id.tv_value);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The position can be -1 when the row is not bound to an adapter item. The presenter's
            // bounds check drops such taps.
            listener.onEventNotify("onClick", view, getAdapterPosition());
        }
    }

    @Override
    public void refresh(ItemModel<CommonKeyValueVO> data) {
        CommonKeyValueVO valueVO = data.getDataModel();
        mTextView.setText(valueVO.name);
        // The selected state drives the highlight. The presenter sets localSelected on each item
        // before the list is shown.
        mTextView.setSelected(valueVO.localSelected);
    }

}
