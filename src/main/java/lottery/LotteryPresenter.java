/*
 * Drives the live-room lottery entries on the fragment binding. It shows or hides the
 * share-lottery icon and the prize-record button, opens a dialog when one is clicked, and then
 * fetches that dialog's data. Responses arrive through the HttpCallback methods and are matched to
 * a request by class name. Each is then handed to the latest recordDialog or shareDialog as a
 * LotteryCallback, which hides its loading first. A clicked view tagged "reload" fetches again
 * into the dialog already open instead of opening a new one.
 */
package lottery;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.live.RequestTracker;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.databinding.FragmentLiveLayoutBinding;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.yanxuan.module.live.widget.lottery.LotteryRecordDialog;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryState;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;
import com.netease.yanxuan.module.live.widget.lottery.ShareLotteryDialog;
import com.qiyukf.unicorn.R;

import app.util.ResourceUtil;

import app.live.request.LiveBaseRequest;
import app.live.request.LiveLotteryDetailRequest;
import app.live.request.LiveLotteryWinnerRecordRequest;

import app.live.tracking.LiveTracker;

import app.util3.CollectionUtils;

import ui.image.ImageLoadHelper;

public class LotteryPresenter implements LiveLotteryView, View.OnClickListener, HttpCallback {

    public final long liveId;
    /**
     * Latest record dialog; winner-record responses go here, so opening a new one sends later
     * responses to it instead of the old one.
     */
    public LotteryRecordDialog recordDialog;
    /**
     * Tracks every query issued here, both first loads and reloads.
     */
    public final RequestTracker requestManager;

    public final FragmentManager fragmentManager;
    /**
     * Latest share dialog; lottery-detail responses go here.
     */
    public ShareLotteryDialog shareDialog;
    /**
     * Passed into each new share dialog, so set it with setShareInfo before showShareDialog or the
     * dialog receives null.
     */
    public LiveShareInfoVO shareInfo;

    public LotteryPresenter(FragmentLiveLayoutBinding layoutBinding, long liveId, FragmentManager fragmentManager) {
        this.binding = layoutBinding;
        this.liveId = liveId;
        this.fragmentManager = fragmentManager;
        requestManager = new RequestTracker();
    }

    public final FragmentLiveLayoutBinding binding;

    public void hideLottery() {
        if (binding != null) {
            // Runs whatever click listener the button holds; once setPrizeRecordVisible(true) has
            // installed this presenter, that is onClick for btn_prize_record.
            binding.btnPrizeRecord.performClick();
        }
    }

    /**
     * 获取某状态的抽奖展示情况
     */
    public LotteryState getLotteryState(LotteryType type) {
        // Only SHARE can report ONGOING, and only while its icon is visible; every other type
        // stays END.
        LotteryState state = LotteryState.END;
        switch (type) {
            case SHARE:
                if (binding.liveShareLotteryIcon.getVisibility() == View.VISIBLE) {
                    state = LotteryState.ONGOING;
                }
                break;
            default:
                break;
        }
        return state;
    }

    /**
     * 是否显示抽奖相关UI
     */
    public void setPrizeRecordVisible(boolean isVisible) {
        if (isVisible) {
            binding.btnPrizeRecord.setVisibility(View.VISIBLE);
            // The listener is attached only when showing; hiding leaves it in place.
            binding.btnPrizeRecord.setOnClickListener(this);
        } else {
            binding.btnPrizeRecord.setVisibility(View.GONE);
        }
    }

    public void showShareDialog(View rootView) {
        // A fresh dialog each time replaces shareDialog, so detail responses reach the newest one.
        shareDialog = new ShareLotteryDialog(shareInfo, rootView, liveId);
        showDialog(shareDialog, new LiveLotteryDetailRequest(liveId));
    }

    /**
     * 更新转发抽奖的信息
     */
    public void updateShareLottery(LotteryInfo info) {
        if (info == null || info.type != LotteryType.SHARE) {
            return;
        }
        // The entry shows when there is a cache, or a winner with non-empty user ids; a winner
        // alone shows the icon without loading a picture.
        if (info.cache != null || (info.winner != null && !CollectionUtils.isEmpty(info.winner.userId))) {
            binding.liveShareLotteryIcon.setVisibility(View.VISIBLE);
            if (info.cache != null) {
                int size = ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
                // Loads the cached entrance picture as a size_50dp square with zero corner radii,
                // falling back to the share-gift mipmap.
                ImageLoadHelper.loadRoundedCornersWithFallback(binding.liveShareLotteryIcon, info.cache.entrancePic, size, size, 0.0F, 0.0F, 0.0F, 0.0F,
                        ResourceUtil.getDrawable(com.netease.yanxuan.R.mipmap.live_sharegift));
            }
            binding.liveShareLotteryIcon.setOnClickListener(this);
            // Exposure is tracked on every call that keeps the icon visible, not just the first.
            LiveTracker.showLiveLotteryEntry(liveId, 1);
        } else {
            binding.liveShareLotteryIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Hides loading before delivering data; a null callback, for example before any dialog was
     * opened, drops the result.
     */
    public final void dispatchResult(LotteryCallback callback, Object data) {
        if (callback != null) {
            callback.hideLoading();
            callback.onDataLoaded(data);
        }
    }

    /**
     * Hides loading and, for network failures, also calls onLoadStart; both error paths below pass
     * true.
     */
    public final void dispatchEnd(LotteryCallback callback, boolean isNetworkFailure) {
        if (callback != null) {
            callback.hideLoading();
            if (isNetworkFailure) {
                callback.onLoadStart();
            }
        }
    }

    /**
     * 添加统一的刷新机制
     */
    @Override
    public void onClick(View v) {
        // The instanceof check keeps toString off a null tag; only a String tag equal to reload
        // switches to refetch mode.
        final boolean isReloadMode = v.getTag() instanceof String && "reload".equals(v.getTag().toString());
        final int id = v.getId();
        if (id == com.netease.yanxuan.R.id.btn_prize_record) {
            if (isReloadMode) {
                // Reload queries into the existing recordDialog without opening another.
                requestManager.track(new LiveLotteryWinnerRecordRequest(liveId).query(this));
            } else {
                recordDialog = new LotteryRecordDialog(v);
                showDialog(recordDialog, new LiveLotteryWinnerRecordRequest(liveId));
            }
        } else if (id == com.netease.yanxuan.R.id.live_share_lottery_icon) {
            if (isReloadMode) {
                requestManager.track(new LiveLotteryDetailRequest(liveId).query(this));
            } else {
                showShareDialog(v);
                LiveTracker.clickLiveLotteryEntry(liveId, 1);
            }
        }
        // Clearing the tag limits reload mode to a single click; the next click opens a new dialog
        // unless the tag is set again.
        v.setTag(null);
    }

    /**
     * Shows the dialog before issuing its request so the response finds it in place; with a null
     * fragmentManager neither happens, and if show throws, the trace is printed and no request is
     * made.
     */
    public final void showDialog(BaseLiveDialog dialog, LiveBaseRequest baseRequest) {
        try {
            if (fragmentManager != null) {
                dialog.show(fragmentManager, null);
                requestManager.track(baseRequest.query(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String name, int errorCode, String errorMsg) {
        // Requests are told apart by class name; responses with any other name are ignored.
        if (TextUtils.equals(LiveLotteryWinnerRecordRequest.class.getName(), name)) {
            dispatchEnd(recordDialog, true);
        } else if (TextUtils.equals(LiveLotteryDetailRequest.class.getName(), name)) {
            dispatchEnd(shareDialog, true);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String name, Object data) {
        if (TextUtils.equals(LiveLotteryWinnerRecordRequest.class.getName(), name)) {
            dispatchResult(recordDialog, data);
        } else if (TextUtils.equals(LiveLotteryDetailRequest.class.getName(), name)) {
            dispatchResult(shareDialog, data);
        }
    }

    @Override
    public void setShareInfo(LiveShareInfoVO shareInfo) {
        this.shareInfo = shareInfo;
    }
}
