/*
 * Row holder for a section heading. inflate caches the view binding and refresh writes the item's
 * string into the title view, so inflate must run before refresh.
 */
package com.netease.yanxuan.module.live.more.holder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveMoreTitleBinding;

@ViewHolderParams(params = LiveMoreTitleViewHolder.Params.class)
public class LiveMoreTitleViewHolder extends TRecycleViewHolder<String> {

    private ItemLiveMoreTitleBinding mBinding;

    public LiveMoreTitleViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBinding = ItemLiveMoreTitleBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<String> itemModel) {
        // A null or empty string skips setText, so the title keeps whatever text the view last
        // held.
        if (!TextUtils.isEmpty(itemModel.getDataModel())) {
            mBinding.title.setText(itemModel.getDataModel());
        }
    }

    /**
     * Supplies the layout id that the class annotation points the adapter to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_live_more_title;
        }
    }
}
