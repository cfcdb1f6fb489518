/*
 * Shows a fixed layout in a recycler list. Params supplies item_coupon_list_unsuit through the
 * ViewHolderParams annotation, and inflate and refresh do nothing, so the row looks the same
 * whatever item is bound to it.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = RedEnvelopeListUnsuitTitleViewHolder.Params.class)
public class RedEnvelopeListUnsuitTitleViewHolder extends TRecycleViewHolder {
    public RedEnvelopeListUnsuitTitleViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * The item model is ignored because no part of this row is filled from data.
     */
    @Override
    public void refresh(ItemModel itemModel) {

    }

    @Override
    public void inflate() {

    }

    /**
     * The adapter reads this through the class annotation to choose the layout to inflate.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider{
        @Override
        public int resId() {
            return R.layout.item_coupon_list_unsuit;
        }
    }
}
