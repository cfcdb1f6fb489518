/*
 * Dialog for a lost lottery. When the lottery's rule allows, it still lists who won. When there is
 * nothing to list, it collapses to a fixed 150dp height. createContentView picks the starting
 * height, and onActivityCreated shows the list or falls back to 150dp.
 */
package com.netease.yanxuan.module.live.recreation.lottery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.databinding.DialogLiveLotteryLosingBinding;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;
import com.netease.yanxuan.module.live.view.BaseLiveDialog;

/**
 * 抽奖未中奖对话框
 */

public class LotteryLosingDialog extends BaseLiveDialog {
    private final AppCommentWinnerVO winnerInfo;
    private DialogLiveLotteryLosingBinding binding;

    public LotteryLosingDialog(AppCommentWinnerVO winnerInfo) {
        this.winnerInfo = winnerInfo;
    }

    @Override
    protected View createContentView() {
        binding = DialogLiveLotteryLosingBinding.inflate(getLayoutInflater());
        // Null winnerInfo can never show the list, so the height is fixed at 150dp from the start;
        // otherwise it wraps until onActivityCreated decides.
        int defaultHeight = winnerInfo != null ? ViewGroup.LayoutParams.WRAP_CONTENT
                : ResourceUtil.getDimensionPixelSize(R.dimen.size_150dp);
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(WIDTH, defaultHeight));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //显示中奖用户列表
        if (winnerInfo != null && winnerInfo.ruleType == 1 && !CollectionUtils.isEmpty(winnerInfo.idList)) {
            binding.winnerView.setVisibility(View.VISIBLE);
            binding.winnerView.bindWinnerInfo(winnerInfo);
        } else {
            binding.winnerView.setVisibility(View.GONE);
            // Resets to 150dp because the wrapped height set earlier would otherwise shrink to the
            // remaining content.
            binding.getRoot().getLayoutParams().height = ResourceUtil.getDimensionPixelSize(R.dimen.size_150dp);
        }
    }
}
