/*
 * Shows a live-room lottery prize inside the shared live dialog frame and turns the join button
 * into a share of the live room. After the view exists, the dialog starts in a loading state; the
 * caller then supplies the prize detail through showDetail, ends loading with hideLoadingState, or
 * switches to the error layout with error. Tapping join either opens login or builds a share model
 * and passes it to the share activity. The share link carries the lottery token when there is one.
 * A successful share fires a LotteryShareTask for the live id.
 */
package com.netease.yanxuan.module.live.recreation.lottery;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.util.ToastUtil;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.common.yanxuan.util.share.ShareFrom;
import com.netease.yanxuan.common.yanxuan.util.share.ShareManager;
import com.netease.yanxuan.common.yanxuan.util.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.databinding.DialogLiveLotteryBinding;
import com.netease.yanxuan.db.talnolor.DbConstants;
import com.netease.yanxuan.module.live.http.LotteryShareTask;
import com.netease.yanxuan.module.live.model.AppShareLotteryDetailVo;
import com.netease.yanxuan.module.live.model.LiveLotteryDetailVO;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.yanxuan.module.live.player.statistics.ExposureTracker;
import com.netease.yanxuan.module.live.view.BaseLiveDialog;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import toast.ToastHelper;

public class ShareLotteryDialog extends BaseLiveDialog implements View.OnClickListener, ShareListener, LotteryRecordCallback {
    private DialogLiveLotteryBinding binding;
    private LiveLotteryDetailVO lotteryDetail;
    private final LiveShareInfoVO shareInfo;
    /**
     * Only used by the error retry, which clicks this view so that its own listener can reload.
     */
    private final View mRootView;
    /**
     * Passed to the join and share tracking calls and to the LotteryShareTask sent after a
     * successful share.
     */
    private long liveId;
    /**
     * 弹窗高度与奖品图片宽高
     */
    private static final int HEIGHT = (int) Math.round(WIDTH * 1.016);
    private static final int IMG_SIZE = ResourceUtil.getDimensionPixelSize(R.dimen.size_90dp);

    public ShareLotteryDialog(LiveShareInfoVO shareInfo, View rootView, long liveId) {
        this.shareInfo = shareInfo;
        mRootView = rootView;
        this.liveId = liveId;
    }

    @Override
    protected View createContentView() {
        // showDetail and the click handler use binding with no null check, so the prize detail
        // must not arrive before this has run.
        binding = DialogLiveLotteryBinding.inflate(getLayoutInflater());
        // Forces the fixed WIDTH × HEIGHT size on the content, whatever the layout file declares.
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(WIDTH, HEIGHT));
        return binding.getRoot();
    }

    @Override
    public void showDetail(Object bean) {
        // Any other bean type, or a detail whose detailVo is null, leaves the views and the join
        // listener unchanged.
        if (bean instanceof LiveLotteryDetailVO) {
            lotteryDetail = (LiveLotteryDetailVO) bean;
            if (lotteryDetail.detailVo != null) {
                AppShareLotteryDetailVo detailVo = lotteryDetail.detailVo;
                binding.prizeName.setText(detailVo.prizeName);
                binding.lotteryState.setText(detailVo.detailPopDescription);
                binding.joinLottery.setText(detailVo.detailPopButton);
                binding.lotteryTime.setText(detailVo.detailPopTime);
                //抽奖图标
                ImageLoader.loadImage(binding.prizeImage, detailVo.prizePic, IMG_SIZE, IMG_SIZE, Float.valueOf(0), Float.valueOf(0), Float.valueOf(0), Float.valueOf(0), ResourceUtil.getDrawable(R.mipmap.all_water_mark_solid_ic));
                // The join listener is only set once a detail has been shown, so before that a tap
                // on the button does nothing in this class.
                binding.joinLottery.setOnClickListener(this);
                // Texts of any length have just been set, so the root is laid out again and the
                // arc view is redrawn.
                binding.getRoot().requestLayout();
                binding.arcView.postInvalidate();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the real content and runs the spinner until hideLoadingState is called; if binding
        // is still null nothing happens.
        showLoadingState();
    }

    public void showLoadingState() {
        if (binding != null) {
            binding.realViewGroup.setVisibility(View.GONE);
            binding.loadingProgress.setVisibility(View.VISIBLE);
            binding.loadingProgress.startLoading();
        }
    }

    @Override
    public void hideLoadingState() {
        if (binding != null) {
            binding.realViewGroup.setVisibility(View.VISIBLE);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.loadingProgress.stopLoading();
        }
    }

    @Override
    public void error() {
        if (binding != null &&
                binding.errorLayout != null) {
            binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
            binding.errorLayout.messageView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtil.getDrawable(R.mipmap.all_data_error_ic), null, null);
            binding.errorLayout.messageView.setText(ResourceUtil.getString(R.string.network_load_fail));
            // A new listener is set on each error call, replacing the one before, so repeated
            // errors don't stack handlers.
            binding.errorLayout.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                    if (mRootView != null) {
                        // The tag is set before performClick, so the root view's click listener
                        // can read it during this click.
                        mRootView.setTag("reload");
                        mRootView.performClick();
                    }
                }
            });

        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_lottery:
                // A user who is not logged in only gets the login screen; no share or join
                // tracking happens until they tap again.
                if (!DbConstants.isLoggedIn()) {
                    LoginActivity.start(getContext());
                    return;
                }
                share(shareInfo);
                ExposureTracker.trackJoinLottery(liveId, 1);

                break;
        }
    }

    /**
     * 分享直播间
     */
    public void share(LiveShareInfoVO shareInfo) {
        if (shareInfo == null) {
            return;
        }
        ShareUrlParamsModel sharePlayModel = new ShareUrlParamsModel();
        String smallImageUrl = ShareManager.preLoadImageUrl(shareInfo.sharePic, false);
        String largeImageUrl = ShareManager.preLoadImageUrl(shareInfo.sharePic, true);
        String shareLink = shareInfo.shareUrl;
        // The token is added only when the URL and a non-empty token both exist. A URL without '?'
        // gets "?token=…", and one that already has a query gets "&token=…". A null shareUrl is
        // passed on as null.
        if (shareInfo.shareUrl != null && lotteryDetail != null && !TextUtils.isEmpty(lotteryDetail.token)) {
            shareLink += (shareInfo.shareUrl.contains("?") ? "&" : "?") + "token=" + lotteryDetail.token;
        }
        sharePlayModel.setShareUrl(shareLink);
        sharePlayModel.setImageUrl(smallImageUrl);
        sharePlayModel.setLargeImageUrl(largeImageUrl);
        sharePlayModel.setTitle(shareInfo.shareTitle);
        sharePlayModel.setContent(shareInfo.shareDes);
        // This dialog is the share listener, so the success and failure callbacks below still come
        // here after dismiss() closes it.
        FragmentShareActivity.shareUrl(getActivity(), sharePlayModel, this, ShareFrom.SHARE_FROM_LIVE_ROOM);
        ExposureTracker.trackShare(liveId, 1);
        dismiss();
    }

    @Override
    public void onShareBtnClicked(String platform, int icon, String text, ShareFrom from) {
    }

    @Override
    public void onShareSuccess(String platform, int icon, String text, int shareType) {
        ToastHelper.show(R.string.share_success);
        // The result is ignored (null callback); the request only reports the successful share for
        // this live id.
        new LotteryShareTask(liveId).query(null);
    }

    @Override
    public void onShareFailed(String platform, int icon, String text, int shareType, int errorCode, String errorMessage) {
        ToastUtil.show(R.string.share_failure);
    }
}
