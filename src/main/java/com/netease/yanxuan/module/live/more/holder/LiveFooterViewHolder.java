/*
 * Row holder for the closing footer of the list. It binds the footer layout once, paints its root
 * transparent, and ignores the data passed on refresh.
 */
package com.netease.yanxuan.module.live.more.holder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveGoodFooterBinding;

import app.util.ResourceUtil;

/**
 * 整个详情的尾部
 *
 */
@ViewHolderParams(params = LiveFooterViewHolder.Params.class)
public class LiveFooterViewHolder extends TRecycleViewHolder {
    public LiveFooterViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        ItemLiveGoodFooterBinding binding = ItemLiveGoodFooterBinding.bind(view);
        // Overrides whatever background the layout declares, each time inflate runs.
        binding.getRoot().setBackgroundColor(ResourceUtil.getColor2(R.color.transparent));
    }

    /**
     * There is nothing to bind, so a reused footer stays as inflate left it.
     */
    @Override
    public void refresh(ItemModel itemModel) {
    }

    /**
     * Gives the adapter the footer layout id through the class annotation.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_good_footer;
        }
    }
}
