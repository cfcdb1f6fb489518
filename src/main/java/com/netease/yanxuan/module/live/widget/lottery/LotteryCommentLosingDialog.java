/*
 * Builds the dialog content for a lost comment lottery at maxContentWidth, with an optional
 * embedded winner list. With no AppCommentWinnerVO, the root is 150dp tall from creation.
 * Otherwise it wraps its content, and onActivityCreated either binds the list or hides it and
 * fixes the height at 150dp.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogLiveLotteryLosingBinding;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.talnolor.module.live.model.AppCommentWinnerVO;

public class LotteryCommentLosingDialog extends BaseLiveDialog {
    public final AppCommentWinnerVO winnerVO;
    public DialogLiveLotteryLosingBinding binding2;

    public LotteryCommentLosingDialog(AppCommentWinnerVO winnerVO) {
        this.winnerVO = winnerVO;
    }

    @Override
    public View createContentView() {
        binding2 = DialogLiveLotteryLosingBinding.inflate(getLayoutInflater());
        binding2.getRoot().setLayoutParams(new FrameLayout.LayoutParams(maxContentWidth, winnerVO != null ? ViewGroup.LayoutParams.WRAP_CONTENT : ResourceUtil.getDimensionPixelSize2(R.dimen.size_150dp)));
        return binding2.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //仅当 ruleType 为 1 且存在中奖名单时展示名单，否则隐藏
        if (winnerVO != null && winnerVO.ruleType == 1 && !CollectionUtils.isEmpty(winnerVO.idList)) {
            binding2.winnerList.setVisibility(View.VISIBLE);
            // From here the list view compares idList with winnerList itself to decide whether to
            // offer load-more.
            binding2.winnerList.bind(winnerVO);
        } else {
            binding2.winnerList.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = binding2.getRoot().getLayoutParams();
            // This changes the existing params object in place, so the new height applies on the
            // next layout without a setLayoutParams call.
            params.height = ResourceUtil.getDimensionPixelSize2(R.dimen.size_150dp);
        }
    }
}
