/*
 * Builds the dialog content for a won comment lottery. onActivityCreated fills in the prize name,
 * explanation and image from the AppCommentWinnerVO given to the constructor. It shows the winner
 * list only when the rule type and list allow it. The content is maxContentWidth wide and wraps
 * its height; with a null AppCommentWinnerVO nothing is filled in.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogLiveLotteryWinnerBinding;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;

public class LotteryCommentWinnerDialog extends BaseLiveDialog {
    public final AppCommentWinnerVO winnerVO;
    public DialogLiveLotteryWinnerBinding binding3;
    /**
     * Resolved once, when the class is loaded; the prize image is loaded as a square of this size.
     */
    public static final int prizeImageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_90dp);

    public LotteryCommentWinnerDialog(AppCommentWinnerVO winnerVO) {
        this.winnerVO = winnerVO;
    }

    @Override
    public View createContentView() {
        binding3 = DialogLiveLotteryWinnerBinding.inflate(getLayoutInflater());
        binding3.getRoot().setLayoutParams(new FrameLayout.LayoutParams(maxContentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return binding3.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (winnerVO != null) {
            binding3.prizeName.setText(winnerVO.prizeName);
            binding3.lotteryState.setText(winnerVO.prizeExplain);
            // The four zeros are the corner radii, so the image has square corners; the watermark
            // drawable shows until the image loads.
            ImageLoadHelper.loadRoundedWithPlaceholder(binding3.prizeImg, winnerVO.prizePic, prizeImageSize, prizeImageSize, 0, 0, 0, 0, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));

            //仅当 ruleType 为 1 且存在中奖名单时展示名单，否则隐藏
            if (winnerVO.ruleType == 1 && !CollectionUtils.isEmpty(winnerVO.winnerList)) {
                binding3.winnerList.setVisibility(View.VISIBLE);
                binding3.winnerList.bind(winnerVO);
            } else {
                binding3.winnerList.setVisibility(View.GONE);
            }
        }
    }
}
