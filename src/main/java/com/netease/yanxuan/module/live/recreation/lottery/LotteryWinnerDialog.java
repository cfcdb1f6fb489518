/*
 * Dialog for a share-lottery win, showing only the prize name, explanation and picture. Unlike the
 * comment version, it has a fixed height and never shows a winner list. The layout is inflated in
 * createContentView and filled in onActivityCreated.
 */
package com.netease.yanxuan.module.live.recreation.lottery;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.yanxuan.databinding.DialogLiveLotteryWinnerBinding;
import com.netease.yanxuan.module.live.model.AppShareWinnerVo;
import com.netease.yanxuan.module.live.view.BaseLiveDialog;

/**
 * 分享抽奖中奖对话框
 */

public class LotteryWinnerDialog extends BaseLiveDialog {
    private static final int IMG_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_90dp);
    private DialogLiveLotteryWinnerBinding binding;
    private final AppShareWinnerVo winnerInfo;

    public LotteryWinnerDialog(AppShareWinnerVo winnerInfo) {
        this.winnerInfo = winnerInfo;
    }

    @Override
    protected View createContentView() {
        binding = DialogLiveLotteryWinnerBinding.inflate(getLayoutInflater());
        // Height is 70% of the base dialog width; a 600px WIDTH gives 420px.
        int defaultHeight = Math.round(WIDTH * 0.7f);
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(WIDTH, defaultHeight));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null winnerInfo leaves the layout's own texts and picture in place.
        if (winnerInfo != null) {
            binding.prizeName.setText(winnerInfo.prizeName);
            binding.prizeExplain.setText(winnerInfo.prizeExplainDescription);
            // Zero radii keep square corners; the watermark drawable is the placeholder.
            ImageLoader.loadImage(binding.prizePic, winnerInfo.prizePic, IMG_SIZE, IMG_SIZE, 0F,
                    0F, 0F, 0F, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
        }
    }
}
