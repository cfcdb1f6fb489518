/*
 * Shows a single line of text in a recycler list. inflate binds the item layout once and keeps the
 * binding; refresh then copies the title of a RedEnvenlopeListUnsuitConflictViewHolderItem into
 * tvTitle. Params names the layout to inflate, and the ViewHolderParams annotation hands it to the
 * adapter.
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
import com.netease.yanxuan.databinding.ItemCouponListUnsuitConflictBinding;
import com.netease.talnolor.module.pay.viewholder.item.RedEnvenlopeListUnsuitConflictViewHolderItem;

@ViewHolderParams(params = RedEnvelopeListUnsuitConflictViewHolder.Params.class)
public class RedEnvelopeListUnsuitConflictViewHolder extends TRecycleViewHolder {
    /**
     * Set in inflate and used by refresh, so refresh depends on inflate having run first.
     */
    ItemCouponListUnsuitConflictBinding binding;

    @Override
    public void refresh(ItemModel itemModel) {
        // An item of any other model type fails this cast with a ClassCastException.
        RedEnvenlopeListUnsuitConflictViewHolderItem item = (RedEnvenlopeListUnsuitConflictViewHolderItem) itemModel;
        binding.tvTitle.setText(item.title);
    }

    public RedEnvelopeListUnsuitConflictViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        binding = ItemCouponListUnsuitConflictBinding.bind(itemView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider{
        @Override
        public int resId() {
            return R.layout.item_coupon_list_unsuit_conflict;
        }
    }
}
