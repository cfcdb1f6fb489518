/*
 * Shows one comment-lottery winner as a list row, using the same row layout as
 * ShareRankViewHolder. WinnerData wraps an AppCommentWinnerUserVO for the adapter, and Params
 * supplies the layout. inflate binds it once, and refresh writes the winner's nickname and comment
 * time into the row.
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
import com.netease.talnolor.module.live.model.AppCommentWinnerUserVO;

/**
 * 中奖用户信息条
 */
@ViewHolderParams(params = WinnerViewHolder.Params.class)
public class WinnerViewHolder extends TRecycleViewHolder<AppCommentWinnerUserVO> {

    /**
     * Assigned in inflate and read in refresh, so refresh depends on inflate having run first.
     */
    private ItemLiveWinnerListBinding mBinding;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_live_winner_list;
        }
    }

    public static class WinnerData implements ItemModel<AppCommentWinnerUserVO> {

        public final AppCommentWinnerUserVO model;

        public WinnerData(AppCommentWinnerUserVO data) {
            model = data;
        }

        @Override
        public AppCommentWinnerUserVO getDataModel() {
            return model;
        }

        @Override
        public int getViewType() {
            // Fixed at 1 for every item, matching ShareRankData.
            return 1;
        }
    }

    public WinnerViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    @Override
    public void inflate() {
        mBinding = ItemLiveWinnerListBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<AppCommentWinnerUserVO> data) {
        AppCommentWinnerUserVO appCommentWinnerUserVO = data.getDataModel();
        // A null model writes nothing, so the row keeps whatever text it last held.
        if (appCommentWinnerUserVO != null) {
            mBinding.name.setText(appCommentWinnerUserVO.nickname);
            mBinding.time.setText(appCommentWinnerUserVO.commentTime);
        }
    }

}
