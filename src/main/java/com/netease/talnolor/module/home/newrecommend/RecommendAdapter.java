/*
 * Binds rows of the home recommendation list through the asynchronous base adapter. Before the
 * normal binding, it gives promotion cells the heights stored in their model. Rows of every other
 * item type go straight to the base class.
 */
package com.netease.talnolor.module.home.newrecommend;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.talnolor.module.home.newrecommend.viewholder.promotion.BasePromotionHolder;

import app.home.recommend.item.HomePromotionCellItem;
import common.adapter.ItemModel;

public class RecommendAdapter<TRealViewHolder extends TRecycleViewHolder, TDataModel> extends AsyncAdapter<TRealViewHolder, TDataModel> {
    protected RecommendAdapter() {
        // All three base constructor arguments are passed as null, so the base adapter starts
        // without them.
        super(null, null, null);
    }

    @Override
    public void onBindViewHolder(TRecycleViewHolder viewHolder, int position) {
        ItemModel<TDataModel> item = dataList.get(position);
        // promotion cells hand their heights to the holder before it is bound
        if (item instanceof HomePromotionCellItem) {
            HomePromotionCellModel model = ((HomePromotionCellItem) item).getDataModel();
            // Any holder at a HomePromotionCellItem position must be a BasePromotionHolder, or
            // this cast throws ClassCastException.
            BasePromotionHolder holder = (BasePromotionHolder) viewHolder;
            holder.setUIHeight(model.height);
            holder.setRealHeight(model.realHeight);
        }
        // The super call comes after the height setters, so the base binding already sees both
        // heights.
        super.onBindViewHolder(viewHolder, position);
    }
}
