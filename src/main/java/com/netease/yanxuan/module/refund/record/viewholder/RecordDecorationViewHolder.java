/*
 * Binds a fixed decoration row in the refund record list. Its layout comes from Params, refresh
 * ignores its model, and its only behaviour is a click listener set once in inflate.
 */
package com.netease.yanxuan.module.refund.record.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * <p>退款记录装饰样式Holder</p>
 */
@ViewHolderParams(params = RecordDecorationViewHolder.Params.class)
public class RecordDecorationViewHolder extends TRecycleViewHolder {
    public RecordDecorationViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // An empty listener still makes the row clickable, so taps on it are consumed here and do
        // nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void refresh(ItemModel itemModel) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_refund_record_decoration;
        }
    }
}
