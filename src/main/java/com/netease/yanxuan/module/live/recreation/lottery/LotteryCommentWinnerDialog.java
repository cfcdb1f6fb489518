/*
 * Dialog for a comment-lottery win. It shows the prize name, explanation and picture, and under
 * them the list of winners. createContentView inflates the layout at the base dialog's WIDTH with
 * a wrapped height. onActivityCreated then binds winnerInfo, so the height follows whether the
 * winner list is shown.
 */
package com.netease.yanxuan.module.live.recreation.lottery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.yanxuan.databinding.DialogLiveLotteryWinnerBinding;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;
import com.netease.yanxuan.module.live.view.BaseLiveDialog;

/**
 * 评论抽奖中奖对话框
 */

public class LotteryCommentWinnerDialog extends BaseLiveDialog {
    /**
     * Picture is requested as a 90dp square.
     */
    private static final int IMG_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_90dp);
    private final AppCommentWinnerVO winnerInfo;
    private DialogLiveLotteryWinnerBinding binding;

    public LotteryCommentWinnerDialog(AppCommentWinnerVO winnerInfo) {
        this.winnerInfo = winnerInfo;
    }

    @Override
    protected View createContentView() {
        binding = DialogLiveLotteryWinnerBinding.inflate(getLayoutInflater());
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With null winnerInfo nothing is bound and winnerView keeps its layout visibility.
        if (winnerInfo != null) {
            binding.prizeName.setText(winnerInfo.prizeName);
            binding.prizeExplain.setText(winnerInfo.prizeExplain);
            // The four zero radii give the picture square corners; the watermark drawable is
            // passed as the placeholder.
            ImageLoader.loadImage(binding.prizePic, winnerInfo.prizePic, IMG_SIZE, IMG_SIZE, 0F,
                    0F, 0F, 0F, ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
            //显示中奖用户列表
            if (winnerInfo.ruleType == 1 && !CollectionUtils.isEmpty(winnerInfo.winnerList)) {
                binding.winnerView.setVisibility(View.VISIBLE);
                binding.winnerView.bindWinnerInfo(winnerInfo);
            } else {
                binding.winnerView.setVisibility(View.GONE);
            }
        }
    }
}
