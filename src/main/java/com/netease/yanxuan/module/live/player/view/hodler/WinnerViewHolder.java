/*
 * Draws one winner row with the nickname and comment time. WinnerItem wraps a winner and reports
 * view type 1, and the winner list maps that type back to this holder. The adapter calls inflate
 * to bind the layout named in the annotation, then refresh for each item it shows.
 */
package com.netease.yanxuan.module.live.player.view.hodler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ItemLiveWinnerListBinding;
import com.netease.talnolor.module.live.model.AppCommentWinnerUserVO;

@ViewHolderLayout(resId = R.layout.item_live_winner_list)
public class WinnerViewHolder extends TRecycleViewHolder<AppCommentWinnerUserVO> {
    /**
     * Set in inflate and used unchecked in refresh, so inflate must run first.
     */
    private ItemLiveWinnerListBinding mBinding;

    public WinnerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mBinding = ItemLiveWinnerListBinding.bind(view);
    }

    @Override
    public void refresh(ItemModel<AppCommentWinnerUserVO> data) {
        AppCommentWinnerUserVO winnerUserVO = data.getDataModel();
        // A null winner leaves the row's texts as they were, including any text from an earlier
        // item in a recycled row.
        if (winnerUserVO != null) {
            mBinding.name.setText(winnerUserVO.nickname);
            mBinding.commentTime.setText(winnerUserVO.commentTime);
        }
    }

    /**
     * Item model the list adapter stores; it holds one winner and its fixed view type.
     */
    public static class WinnerItem implements ItemModel{

        /**
         * Must match the key registered in LiveLotteryWinnerView.VIEW_HOLDERS, or the row has no
         * holder.
         */
        public static final int WINNER_USER_INFO = 1;
        private final AppCommentWinnerUserVO winner;

        public WinnerItem(AppCommentWinnerUserVO winner) {
            this.winner = winner;
        }

        @Override
        public Object getDataModel() {
            return getWinner();
        }

        public AppCommentWinnerUserVO getWinner() {
            return winner;
        }

        @Override
        public int getViewType() {
            return WINNER_USER_INFO;
        }
    }
}
