/*
 * Shows a fixed, data-free divider row in the refund record list, using the layout that Params
 * returns.
 */
package com.netease.yanxuan.module.refund.list.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 退款记录列表的矮分割线的viewholder
 */
@ViewHolderParams(params = RefundListDividerViewHolder.Params.class)
public class RefundListDividerViewHolder extends TRecycleViewHolder {

    /**
     * Linked to the holder through the ViewHolderParams annotation, so changing the resource id
     * here changes the layout behind every divider row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_record_decoration;
        }
    }


    public RefundListDividerViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
    }

    /**
     * Left empty because this holder binds no views and no data.
     */
    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel model) {

    }


}
