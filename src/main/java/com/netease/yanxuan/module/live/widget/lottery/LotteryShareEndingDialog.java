/*
 * Shows the result of a finished share lottery from the one AppShareLotteryWinnerVO passed to the
 * constructor. createContentView inflates the rank-dialog layout, and onActivityCreated later
 * fills it in. It hides the join button and time, picks the description from the lottery status
 * and win flag, and builds a winner list through initRankList and addRankItems when winners exist.
 * The show-winner button passes control to the LiveLotteryView listener's hideLottery.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import common.adapter.ItemModel;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ResourceUtil;

import lottery.LiveLotteryView;

import ui.image.ImageLoadHelper;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogLiveShareRankBinding;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.yanxuan.module.live.model.AppShareLotteryDetailVo;
import com.netease.yanxuan.module.live.model.AppShareLotteryRankVO;
import com.netease.yanxuan.module.live.model.AppShareLotteryWinnerVO;
import com.netease.yanxuan.module.live.widget.lottery.hodler.ShareRankViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LotteryShareEndingDialog extends BaseLiveDialog {

    /**
     * Set in createContentView, and onActivityCreated reads it, so the content view must already
     * exist when the activity callback runs.
     */
    public DialogLiveShareRankBinding binding;
    public final AppShareLotteryWinnerVO winnerVo;
    public final LiveLotteryView listener;

    public TRecycleViewAdapter adapter;
    public List<ItemModel> items = new ArrayList<>();
    /**
     * Edge length in pixels of the prize image, resolved once when the class is initialised and
     * used as both load width and height.
     */
    public static final int imageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);//图片大小
    /**
     * Registers ShareRankViewHolder under view type key 1, the only row kind the rank list can
     * show.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, ShareRankViewHolder.class);
        }
    };

    public LotteryShareEndingDialog(AppShareLotteryWinnerVO winnerVo, LiveLotteryView listener) {
        this.winnerVo = winnerVo;
        this.listener = listener;
    }

    /**
     * Does nothing when the dialog was built without a listener.
     */
    private void onShowWinnerClicked(View view) {
        if (listener != null) {
            listener.hideLottery();
        }
    }

    @Override
    public View createContentView() {
        binding = DialogLiveShareRankBinding.inflate(getLayoutInflater());
        // Caps the width at maxContentWidth from BaseLiveDialog and lets the height follow the
        // content.
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(maxContentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return binding.getRoot();
    }


    /**
     * Must run before addRankItems, which notifies the adapter built here. The adapter receives
     * the items list itself, so entries added to that list appear after notification.
     */
    public final void initRankList() {
        binding.rankRootLayout.rankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        binding.rankRootLayout.rankRv.setAdapter(adapter);
    }

    /**
     * Appends without clearing, so calling it twice shows each winner twice.
     */
    public final void addRankItems(List<AppShareLotteryRankVO> rankList) {
        for (AppShareLotteryRankVO rankVO : rankList) {
            items.add(new ShareRankViewHolder.ShareRankData(rankVO));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no winner data the inflated layout is left as designed and nothing is filled in.
        if (winnerVo != null) {
            AppShareLotteryDetailVo lotteryInfo = winnerVo.lotteryInfo;
            //奖励名字
            binding.prizeName.setText(lotteryInfo.prizeName);
            binding.lotteryLint.setText(winnerVo.winLottery ? R.string.live_winner_title : R.string.live_lose_title);
            String prizeDes;
            // Status 2 splits by outcome: a winner sees prizeExplainDescription and a loser sees
            // the encourage hint. Any other status shows detailPopDescription whether or not
            // winLottery is set.
            if (lotteryInfo.status == 2) {
                if (winnerVo.winLottery) {
                    prizeDes = lotteryInfo.prizeExplainDescription;
                } else {
                    prizeDes = ResourceUtil.getString2(R.string.prize_encourage_hint);
                }
            } else {
                prizeDes = lotteryInfo.detailPopDescription;
            }
            binding.prizeDes.setText(prizeDes);
            // The ended view has no join action or countdown, while the prize-name hint is shown
            // instead.
            binding.joinLottery.setVisibility(View.GONE);
            binding.lotteryTime.setVisibility(View.GONE);
            binding.prizeNameHint.setVisibility(View.VISIBLE);

            //图片加载配置
            ImageLoadHelper.loadWithPlaceholder(binding.prizeImg, lotteryInfo.prizePic, imageSize, imageSize,
                    0.0F, 0.0F, 0.0F, 0.0F, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));

            //显示中奖名单
            if (winnerVo.winLive) {
                binding.showWinnerDialog.setVisibility(View.VISIBLE);
                binding.showWinnerDialog.setOnClickListener(view -> onShowWinnerClicked(view));
            } else {
                binding.showWinnerDialog.setVisibility(View.GONE);
            }

            // The rank section appears only when winnerList holds at least one entry; otherwise
            // the whole included layout is hidden.
            if (!CollectionUtils.isEmpty(winnerVo.winnerList)) {
                binding.rankRootLayout.getRoot().setVisibility(View.VISIBLE);
                initRankList();
                addRankItems(winnerVo.winnerList);
            } else {
                binding.rankRootLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

}
