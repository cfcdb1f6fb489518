/*
 * Implements the lottery contract on top of a live-page binding. bindLottery shows or hides the
 * share-lottery icon. Clicks on that icon or on the prize-record button open a dialog and start a
 * request, and the HTTP callbacks hand the result to the dialog of the matching request. The
 * dialogs are kept in fields, so responses and reload clicks reach the most recently opened one.
 * Every query is passed to one RequestTracker created with the presenter, and the presenter itself
 * is the callback for each of them.
 */
package app.live.state.lottery;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.FragmentLiveLayoutBinding;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryState;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;
import com.netease.yanxuan.module.live.recreation.lottery.LotteryRecordDialog;
import com.netease.yanxuan.module.live.recreation.lottery.ShareLotteryDialog;
import com.netease.yanxuan.module.live.view.BaseLiveDialog;

import app.http.request.ResponseCallback;
import app.util3.ResourceUtil;
import core.image.ImageLoader;
import live.track.LiveTracker;
import live.player.events.RequestTracker;
import live.listener.LiveActionListener;
import live.request.BaseLiveRequest;
import live.request.ShareLotteryRequest;
import live.request.LotteryRecordRequest;
import util.collection.CollectionUtils2;

public class LotteryPresenter implements LotteryContract, View.OnClickListener, ResponseCallback {

    /**
     * 分享页面绑定
     */
    public LiveShareInfoVO shareInfo;

    /**
     * Receives every request started by this presenter through track(...).
     */
    public final RequestTracker stateController;

    public final FragmentLiveLayoutBinding binding;
    public final long liveId;
    public final FragmentManager fragmentManager;

    /**
     * 中奖记录
     */
    public LotteryRecordDialog recordDialog;
    /**
     * 点赞分享抽奖
     */
    public ShareLotteryDialog shareDialog;

    public LotteryPresenter(FragmentLiveLayoutBinding binding, long liveId, FragmentManager fragmentManager) {
        this.binding = binding;
        this.liveId = liveId;
        this.fragmentManager = fragmentManager;
        this.stateController = new RequestTracker();
    }

    @Override
    public void bindLottery(LotteryData data) {
        // Only SHARE lotteries are handled; null data or any other type leaves the icon as it was.
        if (data == null || data.type != LotteryType.SHARE) {
            return;
        }

        // The icon is hidden only when there is neither a share cache nor a winner with a
        // non-empty userId collection. A winner without a cache shows the icon, but no entrance
        // image is loaded for it.
        if (data.shareCache == null && (data.winner == null || CollectionUtils2.isCollectionEmpty(data.winner.userId))) {
            binding.liveShareLotteryIcon.setVisibility(View.GONE);
            return;
        }

        binding.liveShareLotteryIcon.setVisibility(View.VISIBLE);
        if (data.shareCache != null) {
            int size = ResourceUtil.getDimensionPixelSize(R.dimen.size_50dp);
            // Loads entrancePic at a 50dp square size.
            ImageLoader.loadWithCornersLegacy(binding.liveShareLotteryIcon, data.shareCache.entrancePic, size, size, 0, 0, 0, 0,
                    ResourceUtil.getDrawable(R.mipmap.live_sharegift)
            );
        }

        binding.liveShareLotteryIcon.setOnClickListener(this);
        LiveTracker.showLiveLotteryEntry(liveId, 1);
    }

    @Override
    public void setShareInfo(LiveShareInfoVO liveShareInfo) {
        this.shareInfo = liveShareInfo;
    }

    /**
     * Hiding leaves the click listener attached; only showing attaches it again.
     */
    @Override
    public void setEntranceVisible(boolean isShow) {
        if (isShow) {
            binding.btnPrizeRecord.setVisibility(View.VISIBLE);
            binding.btnPrizeRecord.setOnClickListener(this);
        } else {
            binding.btnPrizeRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShareDialog(View anchor) {
        // Each call replaces the field with a new dialog, so later responses reach this instance.
        shareDialog = new ShareLotteryDialog(shareInfo, anchor, liveId);
        showDialog(shareDialog, new ShareLotteryRequest(liveId));
        LiveTracker.showLiveLottery(liveId, 1);
    }

    @Override
    public LotteryState getLotteryState(LotteryType type) {
        // Types other than SHARE always report END. SHARE counts as ONGOING exactly while the icon
        // is visible, which bindLottery controls.
        LotteryState state = LotteryState.END;
        switch (type) {
            case SHARE:
                state = binding.liveShareLotteryIcon.getVisibility() == View.VISIBLE
                        ? LotteryState.ONGOING : LotteryState.END;
                break;
            default:
                break;
        }
        return state;
    }


    public final void handleSuccess(LiveActionListener dialog, Object data) {
        if (dialog != null) {
            dialog.onFinish();
            dialog.onData(data);
        }
    }

    /**
     * With needStateUnknown set, onPrepare is called after onFinish; both callers here pass true.
     */
    public final void handleError(LiveActionListener dialog, boolean needStateUnknown) {
        if (dialog != null) {
            dialog.onFinish();
            if (needStateUnknown) {
                dialog.onPrepare();
            }
        }
    }

    /**
     * Nothing is shown and no request is sent when fragmentManager is null. Any exception from
     * show or query is printed and dropped, so a failure after show leaves the dialog open without
     * a request.
     */
    public final void showDialog(BaseLiveDialog dialog, BaseLiveRequest request) {
        try {
            if (fragmentManager != null) {
                dialog.show(fragmentManager, null);
                stateController.track(request.query(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // A click counts as a reload only when the view's tag is the string "reload". The tag is
        // cleared at the end, so each reload tag serves a single click.
        boolean isReload = v.getTag() instanceof String && "reload".equals(v.getTag().toString());
        switch (v.getId()) {
            case R.id.live_share_lottery_icon: {
                if (isReload) {
                    // Reloads query again without creating a dialog, so the result goes to the
                    // dialog already held in shareDialog, or in recordDialog in the branch below.
                    stateController.track(new ShareLotteryRequest(liveId).query(this));
                } else {
                    showShareDialog(v);
                    LiveTracker.clickLiveLotteryEntry(liveId, 1);
                }
                break;
            }
            case R.id.btn_prize_record: {
                if (isReload) {
                    stateController.track(new LotteryRecordRequest(liveId).query(this));
                } else {
                    recordDialog = new LotteryRecordDialog(v);
                    showDialog(recordDialog, new LotteryRecordRequest(liveId));
                }
                break;
            }
        }
        v.setTag(null);
    }

    @Override
    public void onHttpErrorResponse(int reqCode, String url, int errorCode, String exceptionMsg) {
        // Responses are routed by comparing url with the request class name. Any other url is
        // ignored, and a dialog field that is still null is skipped by handleError.
        if (TextUtils.equals(LotteryRecordRequest.class.getName(), url)) {
            handleError(recordDialog, true);
            return;
        }
        if (TextUtils.equals(ShareLotteryRequest.class.getName(), url)) {
            handleError(shareDialog, true);
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqCode, String url, Object object) {
        // Same routing as for errors: onFinish is called first, then the response object is passed
        // to onData.
        if (TextUtils.equals(LotteryRecordRequest.class.getName(), url)) {
            handleSuccess(recordDialog, object);
            return;
        }
        if (TextUtils.equals(ShareLotteryRequest.class.getName(), url)) {
            handleSuccess(shareDialog, object);
        }
    }
}
