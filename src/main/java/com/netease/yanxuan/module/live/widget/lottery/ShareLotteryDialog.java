/*
 * Runs the invite-to-share lottery dialog: it opens in a loading state, then is filled by
 * LotteryCallback methods or switched to an error view with a retry button. onDataLoaded fills the
 * prize texts, image and optional rank list from a LiveLotteryDetailVO and keeps it for later
 * sharing. The join button checks the login state and either opens the share sheet with the
 * detail's token appended to the share URL, or starts login. The dialog is its own ShareListener,
 * so a successful share shows a toast and sends a LiveShareRequest whose outcome goes to
 * LiveActivityReporter.
 */
package com.netease.yanxuan.module.live.widget.lottery;

import common.adapter.ItemModel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import app.util3.CollectionUtils;

import app.account.UserSession;

import app.live.LiveActivityReporter;

import app.live.request.LiveShareRequest;

import app.live.tracking.LiveTracker;

import toast.Toaster;

import ui.image.ImageLoadHelper;

import lottery.LotteryCallback;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.DialogLiveShareRankBinding;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.yanxuan.module.live.model.AppShareLotteryDetailVo;
import com.netease.yanxuan.module.live.model.AppShareLotteryRankListVO;
import com.netease.yanxuan.module.live.model.AppShareLotteryRankVO;
import com.netease.yanxuan.module.live.model.LiveLotteryDetailVO;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.yanxuan.module.live.widget.lottery.hodler.ShareRankViewHolder;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 分享抽奖
 */
public class ShareLotteryDialog extends BaseLiveDialog implements LotteryCallback, View.OnClickListener, ShareListener {

    /**
     * Created in createContentView. The loading and error methods check it for null because
     * callbacks may arrive before or after the view exists.
     */
    public DialogLiveShareRankBinding binding;
    public TRecycleViewAdapter adapter;
    public List<ItemModel> items = new ArrayList<>();
    public static final int imageSize = ResourceUtil.getDimensionPixelSize2(R.dimen.size_80dp);//图片大小
    public final LiveShareInfoVO shareInfo;
    /**
     * View whose click opened this dialog; the retry button clicks it again to reload.
     */
    public final View anchorView;
    /**
     * Stored by onDataLoaded; shareLottery reads its token, so sharing before data arrives uses
     * the plain share URL.
     */
    public LiveLotteryDetailVO lotteryDetail;
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, ShareRankViewHolder.class);
        }
    };
    public long lotteryId;

    public ShareLotteryDialog(LiveShareInfoVO shareInfo, View view, long lotteryId) {
        this.shareInfo = shareInfo;
        this.anchorView = view;
        this.lotteryId = lotteryId;
    }

    @Override
    public void onDataLoaded(Object data) {
        // Other data types are ignored and leave the dialog unchanged.
        if (data instanceof LiveLotteryDetailVO) {
            lotteryDetail = (LiveLotteryDetailVO) data;
            AppShareLotteryDetailVo lotteryVo = lotteryDetail.detailVo;
            // A detail without detailVo leaves the texts unfilled and skips the impression
            // tracking at the end.
            if (lotteryVo != null) {
                binding.prizeName.setText(lotteryVo.prizeName);
                binding.lotteryLint.setText(R.string.live_invite_friends);
                binding.prizeDes.setText(lotteryVo.detailPopDescription);
                binding.joinLottery.setText(lotteryVo.detailPopButton);
                binding.lotteryTime.setText(lotteryVo.detailPopTime);
                //图片加载配置
                float radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp);
                ImageLoadHelper.loadWithPlaceholder(binding.prizeImg, lotteryVo.prizePic, imageSize, imageSize,
                        radius, radius, radius, radius, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
                binding.joinLottery.setOnClickListener(this);
                AppShareLotteryRankListVO rankListVO = lotteryDetail.rankInfo;
                // Both a missing rankInfo and an empty rankList hide the rank section.
                if (rankListVO != null && !CollectionUtils.isEmpty(rankListVO.rankList)) {
                    binding.rankRootLayout.getRoot().setVisibility(View.VISIBLE);
                    initRankList();
                    addRankItems(lotteryDetail.rankInfo.rankList);
                } else {
                    binding.rankRootLayout.getRoot().setVisibility(View.GONE);
                }
                // Layout and arc view are refreshed after the content and rank list change the
                // dialog's height.
                binding.getRoot().requestLayout();
                binding.arcView.postInvalidate();
                LiveTracker.showLiveLottery(this.lotteryId, lotteryDetail.detailVo.ruleType);
            }
        }
    }

    @Override
    public View createContentView() {
        binding = DialogLiveShareRankBinding.inflate(getLayoutInflater());
        binding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(maxContentWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return binding.getRoot();
    }


    /**
     * Must precede addRankItems, which calls notifyDataSetChanged on the adapter created here.
     */
    public final void initRankList() {
        binding.rankRootLayout.rankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        binding.rankRootLayout.rankRv.setAdapter(adapter);
    }

    /**
     * Makes the background transparent and hides the close button and content, so only the
     * animation shows until hideLoading or onLoadStart replaces this state.
     */
    public void showLoading() {
        if (binding != null) {
            setContentBackgroundColor(ResourceUtil.getColor2(R.color.transparent));
            setCloseVisible(false);
            binding.realViewGroup.setVisibility(View.GONE);
            binding.joinLottery.setVisibility(View.GONE);
            binding.loading.setVisibility(View.VISIBLE);
            binding.loading.startAnimation();
        }
    }

    @Override
    public void hideLoading() {
        if (binding != null) {
            setContentBackgroundColor(ResourceUtil.getColor2(R.color.white));
            setCloseVisible(true);
            binding.realViewGroup.setVisibility(View.VISIBLE);
            binding.joinLottery.setVisibility(View.VISIBLE);
            binding.loading.setVisibility(View.GONE);
            binding.loading.stopAnimation();
            // Restores the 20dp bottom padding that onLoadStart sets to zero.
            binding.getRoot().setPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp));
        }
    }

    /**
     * Appends to items without clearing it, so a second onDataLoaded call adds the rank rows
     * again.
     */
    public final void addRankItems(List<AppShareLotteryRankVO> rankList) {
        for (AppShareLotteryRankVO rankVO : rankList) {
            items.add(new ShareRankViewHolder.ShareRankData(rankVO));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the network-failure view in place of the content and join button, and removes the
     * bottom padding.
     */
    @Override
    public void onLoadStart() {
        if (binding == null || binding.errorLayout == null) {
            return;
        }
        setContentBackgroundColor(ResourceUtil.getColor2(R.color.white));
        setCloseVisible(true);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        binding.realViewGroup.setVisibility(View.GONE);
        binding.joinLottery.setVisibility(View.GONE);
        binding.getRoot().setPadding(0, 0, 0, 0);
        binding.errorLayout.tvErrorView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtil.getDrawable2(R.mipmap.all_data_error_ic), null, null);
        binding.errorLayout.tvErrorView.setText(ResourceUtil.getString2(R.string.network_load_fail));
        binding.errorLayout.btnErrorViewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.errorLayout.getRoot().setVisibility(View.GONE);
                if (anchorView != null) {
                    // The retry is handed to the anchor view's own click handling, and the
                    // "reload" tag marks that click as a retry.
                    anchorView.setTag("reload");
                    anchorView.performClick();
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog starts in the loading state; content replaces it only when a LotteryCallback
        // method runs.
        showLoading();
    }


    @Override
    public void onClick(final View v) {
        // Only the join button is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.join_lottery) {
            if (UserSession.isLogin()) {
                shareLottery(shareInfo);
                LiveTracker.clickLiveLottery(lotteryId, 1);
            } else {
                // The dialog stays open, so the user can press join again after logging in.
                LoginActivity.start(getContext());
            }
        }
    }

    public void shareLottery(LiveShareInfoVO shareInfoVO) {
        if (shareInfoVO == null) {
            return;
        }
        ShareUrlParamsModel shareUrlParamsModel = new ShareUrlParamsModel();
        String imageUrl = ShareUtil.buildShareImageUrl(shareInfoVO.sharePic, false);
        String largeImage = ShareUtil.buildShareImageUrl(shareInfoVO.sharePic, true);
        String url = shareInfoVO.shareUrl;
        // The token is added only when the URL, the loaded detail and a non-empty token all exist.
        // For example, "p" becomes "p?token=t", and "p?a=1" becomes "p?a=1&token=t".
        if (url != null && lotteryDetail != null && !TextUtils.isEmpty(lotteryDetail.token)) {
            url += (shareInfoVO.shareUrl.contains("?") ? "&" : "?") + "token=" + lotteryDetail.token;
        }
        shareUrlParamsModel.setShareUrl(url);
        shareUrlParamsModel.setImageUrl(imageUrl);
        shareUrlParamsModel.setLargeImageUrl(largeImage);
        shareUrlParamsModel.setTitle(shareInfoVO.shareTitle);
        shareUrlParamsModel.setContent(shareInfoVO.shareDes);
        FragmentShareActivity.shareUrl(getActivity(), shareUrlParamsModel, this, ShareFrom.SHARE_FROM_LIVE_ROOM);
        LiveTracker.clickShare(lotteryId, 1);
        // Closes the dialog right after opening the share sheet, whether or not the share later
        // succeeds.
        dismiss();
    }


    @Override
    public void onShareSuccess(String from, int platform, String activityId, int groupSize) {
        Toaster.showResId(R.string.share_success);
        // Tells the server the share happened, keyed by lotteryId; the result is only reported,
        // and nothing in the dialog changes.
        new LiveShareRequest(lotteryId).query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int task, String code, int reasonCode, String errorMsg) {
                try {
                    // Locale.ENGLISH keeps the number formatting of the message the same on every
                    // device; the numeric reasonCode fills %d.
                    String message =
                            String.format(Locale.ENGLISH, "Task: %s \n Code: %d\n errorMsg: %s", code, reasonCode,
                                    errorMsg);
                    LiveActivityReporter.reportFailure(lotteryId, "share", message);
                } catch (Exception e) {
                    // reporting failures are ignored
                }
            }

            @Override
            public void onHttpSuccessResponse(int task, String code, Object result) {
                LiveActivityReporter.reportSuccess(lotteryId, "share");
            }
        });
    }

    @Override
    public void onShareBtnClicked(String from, int platform, String activityId, ShareFrom shareFrom) {
    }

    @Override
    public void onShareFailed(String from, int platform, String activityId, int errorcode, int errorMsgActionId, String shareFailUrl) {
        // Shows a failure toast only, with no server call or report.
        ToastUtils.showToastByResId(R.string.share_failure);
    }
}
