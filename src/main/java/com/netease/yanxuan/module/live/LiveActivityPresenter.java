/*
 * Drives the live room page. init reads the room id and an optional share token from the
 * activity's intent and creates the state controller. loadData then requests the live index.
 * Responses arrive in the two HTTP callbacks and are told apart by the request class name. A
 * successful index stores the share info, then makes the activity either show the live fragment or
 * the notice view. That stored share info is what a later share click uses. init must run before
 * loadData, because the request uses roomId and the error path uses mLiveStateManager.
 */
package com.netease.yanxuan.module.live;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.live.model.LiveIndexVO;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.talnolor.module.live.model.ShareLotteryAssist;
import com.netease.yanxuan.module.live.notice.LiveNoticeView;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import intent.IntentUtils;

import app.network.ErrorHandler;

import app.gallery.ImageHelper;

import app.live.request.ShareLotteryAssistRequest;

import app.live.request.LiveIndexRequest;

import app.live.LiveEventDispatcher;

import app.common.callback.RetryClickListener;

import live.player.LiveStateController;

import app.dialog.LoadingDialogHelper;

import app.live.tracking.LiveTracker;

import toast.Toaster;

public class LiveActivityPresenter extends BasePresenter<YXLiveActivity> implements RetryClickListener, LiveNoticeView.NoticeStateListener, ShareListener {
    /**
     * Stays 0 if the intent carries no room id.
     */
    public long roomId;
    /**
     * Replaced on each index success that has a liveDetail, and may be null. share returns early
     * in that case.
     */
    public LiveShareInfoVO mShareInfo;
    private LiveStateController mLiveStateManager;

    public LiveActivityPresenter(YXLiveActivity view) {
        super(view);
    }

    // Builds the share image url (large or thumbnail) and prefetches it
    private String preLoadImageUrl(String imageUrl, boolean isBigImage) {
        // A null or empty url is returned unchanged, and nothing is prefetched.
        if (TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        String newImageUrl;
        if (isBigImage) {
            newImageUrl = UrlGenerator.qualityUrl(imageUrl, 75);
        } else {
            // The same dimension is used for width and height, so the thumbnail is square.
            int width = ResourceUtil.getDimensionPixelSize2(R.dimen.share_image_size);
            newImageUrl = UrlGenerator.thumbnailUrlX(imageUrl, width, width, 100);
        }
        ImageHelper.prefetchToBitmapCache(newImageUrl);
        return newImageUrl;
    }

    public void checkShareLottery(String token) {
        if (!TextUtils.isEmpty(token)) {
            // The response comes back through onHttpSuccessResponse, keyed by
            // ShareLotteryAssistRequest's class name. A null or empty token sends nothing.
            putRequest(new ShareLotteryAssistRequest(roomId, token).query(this));
        }
    }

    public void init() {
        roomId = IntentUtils.getLong(this.target.getIntent(), YXLiveActivity.ROUTER_VALUE_ROOM_ID, 0L);
        String token = IntentUtils.getString(this.target.getIntent(), YXLiveActivity.ROUTER_VALUE_TOKEN, null);
        checkShareLottery(token);
        mLiveStateManager = new LiveStateController(this.target);
        // A retry click on any state view from this controller finishes the activity; see
        // onRetryClick.
        mLiveStateManager.setRetryListener(this);
    }

    public void loadData() {
        // Both index callbacks dismiss this dialog, on success and on error.
        LoadingDialogHelper.show(target, true);
        putRequest(new LiveIndexRequest(roomId).query(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveEventDispatcher.getInstance().clear();
    }

    @Override
    public void OnTickEnd() {
        // Reloading the index lets updateLiveState pick up a status that has changed since the
        // notice view was shown.
        loadData();
    }

    /**
     * Closes the live page when retry is clicked.
     */
    @Override
    public void onRetryClick(int type) {
        this.target.finish();
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Callbacks are keyed by request class name. Share-lottery errors
        // fall through and are ignored.
        if (TextUtils.equals(LiveIndexRequest.class.getName(), className)) {
            LoadingDialogHelper.dismiss(target);
            // Code 10400 shows state view type 1, whose retry closes the page. Any other error
            // shows a message whose retry reloads the index.
            if (errorCode == 10400) {
                mLiveStateManager.inflateStateView(1);
            } else {
                ErrorHandler.showError(target, errorCode, errorMsg, true, v -> loadData());
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        if (TextUtils.equals(LiveIndexRequest.class.getName(), className)) {
            LoadingDialogHelper.dismiss(target);
            if (result instanceof LiveIndexVO) {
                LiveIndexVO liveIndexVO = (LiveIndexVO) result;
                if (liveIndexVO.liveDetail != null) {
                    mShareInfo = liveIndexVO.liveDetail.shareInfo;
                    updateLiveState(liveIndexVO);
                    // The tracker gets status minus one, so status 2 is reported as 1.
                    LiveTracker.showSpecialLiveView(roomId, (liveIndexVO.liveDetail.status - 1));
                }
            }
            // The poll interval is set after every index success, even when the result or
            // liveDetail is unusable.
            LiveEventDispatcher.getInstance().setPollInterval(roomId);
        } else if (TextUtils.equals(ShareLotteryAssistRequest.class.getName(), className)) {
            if (result instanceof ShareLotteryAssist) {
                final ShareLotteryAssist reason = (ShareLotteryAssist) result;
                // A null or empty message shows no toast.
                if (!TextUtils.isEmpty(reason.message)) {
                    ToastUtils.showText(reason.message);
                }
            }
        }
    }

    public void share(LiveShareInfoVO mShareInfo) {
        if (mShareInfo == null) {
            return;
        }
        ShareUrlParamsModel paramsModel = new ShareUrlParamsModel();
        // Both the thumbnail url and the large url are built from the same picture, and both are
        // prefetched.
        String imageUrl = preLoadImageUrl(mShareInfo.sharePic, false);
        String largeImageUrl = preLoadImageUrl(mShareInfo.sharePic, true);
        paramsModel.setShareUrl(mShareInfo.shareUrl);
        paramsModel.setImageUrl(imageUrl);
        paramsModel.setLargeImageUrl(largeImageUrl);
        paramsModel.setTitle(mShareInfo.shareTitle);
        paramsModel.setContent(mShareInfo.shareDes);
        FragmentShareActivity.shareUrl(target, paramsModel, this, ShareFrom.SHARE_FROM_LIVE_ROOM);
    }

    @Override
    public void onShareBtnClicked(String shareType, int type, String shareId, ShareFrom shareFrom) {

    }

    @Override
    public void onShareSuccess(String shareType, int type, String shareId, int platformId) {
        Toaster.showResId(R.string.share_success);
    }

    @Override
    public void onShareFailed(String shareType, int type, String shareId, int platformId, int errorCode, String error) {
        ToastUtils.showResource(R.string.share_failure);
    }

    @Override
    public void OnShareClick() {
        // Uses the share info from the last index success. Before any success it is null, and
        // share does nothing.
        this.share(mShareInfo);
    }

    /**
     * Shows the live fragment for status 2 or 3, otherwise the notice view.
     */
    public void updateLiveState(@NonNull LiveIndexVO indexVO) {
        // The caller only passes an index whose liveDetail is non-null. Status 2 or 3 shows the
        // live fragment; any other value, such as 1, shows the notice view.
        int status = indexVO.liveDetail.status;
        if (status == 2 || status == 3) {
            this.target.selectFragment(indexVO);
        } else {
            this.target.renderNoticeView(indexVO);
        }
    }
}
