/*
 * Shows one String per list item in a single TextView. The ViewHolderParams annotation links the
 * holder to Params, which supplies the layout. inflate caches the TextView once, and refresh
 * writes the item's string into it on every bind, so inflate must run before refresh.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

@ViewHolderParams(params = ConsultTipsViewHolder.Params.class)
public class ConsultTipsViewHolder extends TRecycleViewHolder<String> {
    private TextView mTvNum;

    public ConsultTipsViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvNum = (TextView) (view.findViewById(R.id.tv_consult_order_id));
    }

    @Override
    public void refresh(ItemModel<String> item) {
        String orderId = item.getDataModel();
        // A null data model clears the text, since setText(null) shows nothing.
        mTvNum.setText(orderId);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_consult_order_id;
        }
    }
}
