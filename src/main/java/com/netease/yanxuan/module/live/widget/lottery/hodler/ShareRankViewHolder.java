/*
 * Shows one share-lottery rank entry as a list row. ShareRankData wraps an AppShareLotteryRankVO
 * for the adapter, and Params supplies the row layout. inflate binds that layout once, and refresh
 * copies the entry's nickname and rank description into the row.
 */
package com.netease.yanxuan.module.live.widget.lottery.hodler;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveWinnerListBinding;
import com.netease.yanxuan.module.live.model.AppShareLotteryRankVO;

/**
 * 分享中奖信息条数据
 */
@ViewHolderParams(params = ShareRankViewHolder.Params.class)
public class ShareRankViewHolder extends TRecycleViewHolder<AppShareLotteryRankVO> {

    /**
     * Set in inflate and read in refresh, so inflate must run before any refresh call.
     */
    private ItemLiveWinnerListBinding mBinding;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_winner_list;
        }
    }

    public static class ShareRankData implements ItemModel<AppShareLotteryRankVO> {

        public final AppShareLotteryRankVO model;

        public ShareRankData(AppShareLotteryRankVO data) {
            model = data;
        }

        @Override
        public AppShareLotteryRankVO getDataModel() {
            return model;
        }

        @Override
        public int getViewType() {
            // Fixed at 1 for every item, the same value WinnerData reports.
            return 1;
        }
    }

    public ShareRankViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    @Override
    public void inflate() {
        mBinding = ItemLiveWinnerListBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<AppShareLotteryRankVO> data) {
        AppShareLotteryRankVO appShareLotteryRankVO = data.getDataModel();
        // With a null model nothing is written, so a recycled row keeps the text of the last entry
        // it showed.
        if (appShareLotteryRankVO != null) {
            mBinding.name.setText(appShareLotteryRankVO.nickname);
            // The rank description goes into the view named time, the same slot WinnerViewHolder
            // fills with a comment time.
            mBinding.time.setText(appShareLotteryRankVO.rankDesc);
        }
    }

}
