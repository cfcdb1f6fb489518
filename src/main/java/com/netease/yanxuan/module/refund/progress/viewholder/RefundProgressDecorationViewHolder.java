/*
 * Supplies a static decoration row for the refund progress list. It binds no data and sets no
 * listeners, so everything it shows comes from the layout named by Params.
 */
package com.netease.yanxuan.module.refund.progress.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 退换货进度列表的装饰项
 */

@SuppressWarnings({"rawtypes", "unchecked"})
@ViewHolderParams(params = RefundProgressDecorationViewHolder.Params.class)
public class RefundProgressDecorationViewHolder extends TRecycleViewHolder {
    public RefundProgressDecorationViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    // There is nothing to look up or bind, because no part of this row changes with data.
    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel arg) {
    }

    // Named by the class's ViewHolderParams annotation; its layout id is the only thing that
    // defines this row.
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_progress_decoration;
        }
    }
}
