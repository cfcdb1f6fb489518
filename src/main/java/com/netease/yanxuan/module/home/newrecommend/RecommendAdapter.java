/*
 * Adapter that, for promotion items only, pushes the cell model's display height and real height
 * into the holder before the normal AsyncAdapter bind. Every other item goes straight to the
 * superclass bind.
 */
package com.netease.yanxuan.module.home.newrecommend;

import common.adapter.ItemModel;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.module.home.newrecommend.item.HomePromotionItem;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.yanxuan.module.home.newrecommend.viewholder.promotion.BasePromotionHolder;

/**
 * Recommend adapter common adapter.
 */
public class RecommendAdapter <TRealViewHolder extends TRecycleViewHolder, TDataModel> extends AsyncAdapter {
    /**
     * Protected, so instances come only from subclasses or code in the same package.
     */
    protected RecommendAdapter() {
        super(null, null, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder is cast to TRecycleViewHolder, so each holder this adapter creates must be
        // of that type.
        bindViewHolder((TRecycleViewHolder) viewHolder, i);
    }

    @Override
    public void bindViewHolder(TRecycleViewHolder holder, int position) {
        ItemModel mRecycleItemData = mItems.get(position);
        // A promotion item is assumed to be bound to a BasePromotionHolder; any other holder type
        // makes the cast fail.
        if (mRecycleItemData instanceof HomePromotionItem) {
            HomePromotionCellModel homePromotionCellModel = ((HomePromotionItem) mRecycleItemData).getCellModel();
            BasePromotionHolder basePromotionHolder = (BasePromotionHolder) holder;
            basePromotionHolder.setUIHeight(homePromotionCellModel.height);
            basePromotionHolder.setRealHeight(homePromotionCellModel.realHeight);
        }
        // Heights are set first so they are already in place when the superclass bind runs.
        super.bindViewHolder(holder, position);
    }
}
