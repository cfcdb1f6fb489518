/*
 * Shows a String header in the same item_header_pay_complete layout as RecGoodHeaderBGAViewHolder,
 * but leaves the view's size and padding as the layout defines them.
 */
package com.netease.yanxuan.module.commoditylist.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = RecGoodHeaderViewHolder.Params.class)
public class RecGoodHeaderViewHolder extends TRecycleViewHolder<String> {
    private TextView mTvHeader;

    public RecGoodHeaderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The layout's root view must itself be a TextView, or this cast throws when the holder
        // inflates.
        mTvHeader = (TextView) view;
    }

    @Override
    public void refresh(ItemModel<String> model) {
        // There is no null check, so a null item throws here; a null data model sets empty text.
        mTvHeader.setText(model.getDataModel());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_header_pay_complete;
        }
    }
}
