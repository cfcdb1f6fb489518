/*
 * Drives one live room screen by turning room events, the initial room snapshot and network
 * replies into fragment updates, timed popups and requests. Once registerEventListener has run,
 * LiveEventDispatcher hands each event to handleEvent, and EventRouter.Dispatcher routes it to the
 * handleCommandNNN methods. handleLiveIndex applies the snapshot: it replays the events the
 * snapshot carries, then either starts playback or tears the player down when the live has ended.
 * Draw, lottery-result and lucky bag popups use a random delay derived from the event's
 * popInterval. initPlayer must run before handleLiveIndex or handleCommand101, which use the
 * player, and release undoes registerEventListener.
 */
package com.netease.yanxuan.module.live.player;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.account.UserSession;
import app.common.callback.IndexSelectListener;
import app.common.callback.PageActionListener;
import app.live.EventHandler;
import app.live.LiveEventDispatcher;
import app.live.luckybag.LuckyBagApi;
import app.live.request.LiveCommentRequest;
import app.live.request.LiveLikeRequest;
import app.live.request.LiveShareRequest;
import app.live.request.ShareLotteryWinnerListRequest;
import app.live.tracking.LiveTracker;
import app.network.RequestFactoryHolder;
import app.setting.PrefsUtils;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.module.live.common.BaseLiveDialog;
import com.netease.talnolor.module.live.model.AppLiveDrawVO;
import com.netease.yanxuan.module.live.model.AppLuckyBagLotteryVO;
import com.netease.yanxuan.module.live.model.AppShareLotteryWinnerVO;
import com.netease.yanxuan.module.live.model.AppShareWinnerVo;
import com.netease.yanxuan.module.live.model.LiveAnchorVO;
import com.netease.talnolor.module.live.model.LiveCommentVO;
import com.netease.yanxuan.module.live.model.LiveIndexVO;
import com.netease.yanxuan.module.live.model.LiveInfoVO;
import com.netease.talnolor.module.live.model.LivePasterBean;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.yanxuan.module.live.model.event.EventStream;
import com.netease.yanxuan.module.live.more.MoreLiveDialog;
import com.netease.yanxuan.module.live.utils.LivePasterUtils;
import com.netease.yanxuan.module.live.widget.lottery.LotteryCommentLosingDialog;
import com.netease.yanxuan.module.live.widget.lottery.LotteryCommentWinnerDialog;
import com.netease.yanxuan.module.live.widget.lottery.LotteryShareEndingDialog;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;
import com.netease.yanxuan.module.live.widget.luckybag.LuckyBagEntranceWrapper;
import com.netease.yanxuan.module.live.widget.rank.GoodsShowPresenter;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import live3.EventRouter;
import live3.LiveEventFilter;
import live3.LivePlayerManager;

import lottery.LotteryInfo;

import toast.Toaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Serves as the dispatcher's EventHandler, the LivePlayer's message listener, the HTTP callback
 * for comment and share-winner requests, and the listener for shares started by shareLive.
 */
public class LivePlayerPresenter extends LiveEventFilter implements BasePlayer.PlayerMessageListener,
        HttpCallback, ShareListener, EventHandler {
    public final LiveFragment fragment;
    public final LuckyBagEntranceWrapper luckyBagEntrance;
    public final GoodsShowPresenter goodsRankView;
    public final Context context;
    public LivePlayerManager player;
    public LiveIndexVO liveIndex;
    public long itemId;

    // delay picked for each "liveId:drawId" the first time its countdown is seen
    public static final Map<String, Long> drawStartTimes = new HashMap<>();

    /**
     * Takes the context from the fragment. If the fragment is not attached, context is null, and
     * the instanceof checks in handleLiveIndex and handleCommand101 then skip the more-lives
     * dialog.
     */
    public LivePlayerPresenter(LiveFragment fragment) {
        context = fragment.getContext();
        this.fragment = fragment;
        this.luckyBagEntrance = new LuckyBagEntranceWrapper(fragment.binding.luckyBag);
        this.luckyBagEntrance.setRequester(fragment);
        goodsRankView = new GoodsShowPresenter(fragment.binding.goodsShowView, fragment.binding.goodsShowViews);
    }

    /**
     * Static accessor that LuckyBagLotteryCallback uses to reach the fragment when a lucky bag
     * result arrives.
     */
    public static LiveFragment getFragment(LivePlayerPresenter presenter) {
        return presenter.fragment;
    }

    /**
     * Does nothing when the fragment has no lottery entrance. Passing null, as handleCommand401
     * and scheduleShareWinnerQuery do, sends a SHARE LotteryInfo with no cache; handleCommand400
     * passes the event, so its shareLottery becomes the cache.
     */
    public final void showShareLottery(EventStream data) {
        if (fragment.getLotteryEntrance() != null) {
            LotteryInfo info = new LotteryInfo();
            info.type = LotteryType.SHARE;
            if (data != null && data.shareLottery != null) {
                info.cache = data.shareLottery;
            }
            fragment.getLotteryEntrance().updateShareLottery(info);
        }
    }

    /**
     * Runs from a delayed post in handleCommand420, so it returns if the fragment was detached in
     * the meantime. winnerInfo is non-null here because handleCommand420 posts only when it is.
     */
    private void showLotteryResultDialog(EventStream data) {
        if (!fragment.isAdded()) {
            return;
        }
        boolean isContains = containsCurrentUser(data.winnerInfo.idList);
        // Shows the winner dialog if the logged-in user's id is in idList, and the losing dialog
        // otherwise, including when nobody is logged in.
        BaseLiveDialog dialog = isContains ? new LotteryCommentWinnerDialog(data.winnerInfo) :
                new LotteryCommentLosingDialog(data.winnerInfo);
        dialog.show(fragment.getParentFragmentManager(), null);
    }

    /**
     * Returns false for an empty list, a missing user id, or an id that does not parse as a long,
     * because the parse exception is caught. Example: idList [5, 12] with user id "12" gives true;
     * user id "7" gives false.
     */
    public final boolean containsCurrentUser(List<Long> idList) {
        boolean isContains = false;
        try {
            String userId = UserSession.getUserId();
            if (!CollectionUtils.isEmpty(idList) && !TextUtils.isEmpty(userId)) {
                long uid = Long.parseLong(UserSession.getUserId());
                for (long id : idList) {
                    if (id == uid) {
                        isContains = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isContains;
    }

    /**
     * Asks LuckyBagApi for the result of this lottery by live id and lottery id, plus the fixed
     * arguments 0 and 50, all as strings. The reply goes to a LuckyBagLotteryCallback that carries
     * the lottery and its preference key.
     */
    private void requestLuckyBagResult(AppLuckyBagLotteryVO lotteryVo, String lotteryKey) {
        LuckyBagLotteryCallback callback = new LuckyBagLotteryCallback(this, lotteryVo, lotteryKey);
        RequestFactoryHolder.getInstance().getRequestFactory().create(LuckyBagApi.class)
                .getLotteryResult(String.valueOf(lotteryVo.getLiveId()), String.valueOf(lotteryVo.getId())
                        , String.valueOf(0), String.valueOf(50))
                .toRequest(callback, false);
    }

    public final void handleDrawEvent(EventStream data) {
        // Anything other than a type 1 event carrying draw info hides the envelope instead of
        // scheduling one.
        if (data == null || data.drawInfo == null || data.type != 1) {
            fragment.hideEnvelope();
            return;
        }
        long delay = 0;
        // The random show delay is drawn in milliseconds from [0, min(popInterval, 30) * 1000).
        // Example: popInterval 45 is capped to 30, giving a delay from 0 to 29999 ms. A
        // popInterval of 0 or below skips the draw, because nextLong needs a positive bound, and
        // leaves delay at 0.
        long startDelay = data.popInterval;
        startDelay = Math.min(startDelay, 30);
        if (startDelay > 0) {
            delay = ThreadLocalRandom.current().nextLong(startDelay * 1000L);
        }
        long timeout = 0;
        AppLiveDrawVO drawInfo = data.drawInfo;
        long countdownTime = drawInfo.countdownTime;
        // For a grant type 1 draw with a countdown, the first delay picked for this live and draw
        // is stored in drawStartTimes and reused, so repeated events for the same draw compute the
        // same timeout. The envelope is then scheduled with no delay and timeout = stored delay +
        // countdownTime, added as they stand: a stored 12000 and a countdownTime of 5000 give
        // 17000.
        if (drawInfo.grantType == 1 && countdownTime > 0) {
            // Before handleLiveIndex has stored an index, the live id part of the key is 0.
            long liveId = liveIndex != null && liveIndex.liveDetail != null ? liveIndex.liveDetail.liveId : 0;
            String key = liveId + ":" + data.drawInfo.id;
            Long startTime = drawStartTimes.get(key);
            if (startTime == null) {
                startTime = delay;
                drawStartTimes.put(key, startTime);
            }
            delay = 0;
            timeout = startTime + countdownTime;
        }
        // showEntryOnly is true for draw events replayed by handleLiveIndex.
        fragment.scheduleEnvelope(data.drawInfo.picUrl, data.drawInfo.id, data.drawInfo.showEntryOnly, delay,
                timeout);
    }

    public LivePlayerManager getPlayer() {
        return player;
    }

    public String getBusinessFrom() {
        // Null until handleLiveIndex has stored an index.
        return liveIndex == null ? null : liveIndex.businessFrom;
    }

    /**
     * Installs a new LivePlayer for this live id and video view into the shared LivePlayerManager
     * singleton. It registers this presenter as the player's message listener, so player messages
     * reach onPlayerMessage.
     */
    public void initPlayer(IndexSelectListener viewCallback, PageActionListener loadingCallback) {
        player = LivePlayerManager.getInstance();
        LivePlayer livePlayer = new LivePlayer(fragment.getLiveId(), context, fragment.binding.liveVideoView);
        livePlayer.setViewCallback(viewCallback);
        livePlayer.setLoadingCallback(loadingCallback);
        player.setPlayer(livePlayer);
        if (player.getPlayer() != null) {
            player.getPlayer().setListener(this);
        }
    }

    public void release() {
        // Undoes registerEventListener so no further events reach this presenter, then clears
        // tracked hot items and stops the marquee and lucky bag animations.
        LiveEventDispatcher.getInstance().removeHandler(this);
        LiveTracker.clearShownHotItems();
        if (fragment != null) {
            fragment.binding.marquee.cancelAnimation();
        }
        luckyBagEntrance.cancelAnimation();
    }

    public void registerEventListener() {
        // Pairs with release. Once the handler is added, each dispatched event comes in through
        // handleEvent.
        LiveEventDispatcher.getInstance().addHandler(this);
    }

    public void handleLiveIndex(LiveIndexVO indexVO) {
        if (indexVO == null) {
            return;
        }
        // Stored before the snapshot's events are dispatched, so handlers such as handleDrawEvent
        // and handleCommand101 already see this index.
        liveIndex = indexVO;
        if (liveIndex.liveStatus != null) {
            fragment.updateLikeCount(liveIndex.liveStatus.likeCount);
        }
        fragment.onBagCountChanged(liveIndex.shoppingBagCount);

        if (!CollectionUtils.isEmpty(indexVO.events)) {
            for (EventStream stream : indexVO.events) {
                // Draw events (410, 411) carried in the snapshot are marked showEntryOnly before
                // dispatch, so handleDrawEvent schedules them with that flag. Events from the
                // stream keep whatever flag they arrived with.
                if (stream.command == 410 || stream.command == 411) {
                    if (stream.drawInfo != null) {
                        stream.drawInfo.showEntryOnly = true;
                    }
                }
            }
            // The extra true argument is passed only for this snapshot replay; comment replies in
            // onHttpSuccessResponse are dispatched without it.
            LiveEventDispatcher.getInstance().dispatchEvents(indexVO.events, true);
        }
        if (indexVO.liveDetail != null) {
            if (player.getPlayer() != null) {
                // Status 3 takes the same steps as handleCommand101: item 8 is selected on the
                // fragment, the player is destroyed, and the more-lives dialog loads if the
                // snapshot offers more lives and the context is an activity. Any other status sets
                // the pull URLs before starting playback.
                if (indexVO.liveDetail.status == 3) {
                    fragment.onItemSelected(8);
                    player.getPlayer().destroy();
                    if (indexVO.moreLive && context instanceof FragmentActivity) {
                        MoreLiveDialog.createForLive(fragment.getLiveId()).requestLives((FragmentActivity) context);
                    }
                } else {
                    LivePlayer livePlayer = player.getPlayer();
                    livePlayer.setPullUrls(indexVO.liveDetail.pullUrls);
                    livePlayer.startPlayback();
                    fragment.setShareInfo(indexVO.liveDetail.shareInfo);
                }
            }
            // The paster is bound for any status, even when no player is installed.
            LivePasterBean paster = indexVO.liveDetail.livePasterBean;
            if (paster != null) {
                LivePasterUtils.bindPaster(fragment, paster);
            }
        }
        // Runs even without liveDetail, in which case updateAnchorInfo returns early. A missing
        // liveStatus shows an empty view count.
        updateAnchorInfo(indexVO.liveDetail, indexVO.liveStatus != null ? indexVO.liveStatus.viewCount : "");
    }

    public void sendComment(String comment) {
        // Tracks the click before sending. With this presenter as callback, the reply reaches
        // onHttpSuccessResponse or onHttpErrorResponse.
        LiveTracker.clickLiveComment(fragment.getLiveId());
        new LiveCommentRequest(fragment.getLiveId(), comment).query(this);
    }

    public void queryLiveGoods(int page) {
        // Sent with a null callback, so its reply is not handled here.
        new LiveLikeRequest(fragment.getLiveId(),
                page).query(null);
    }

    private void queryShareLotteryWinner(AppShareWinnerVo shareWinnerVo) {
        // The reply is handled in onHttpSuccessResponse, which shows the share-ending dialog if
        // the user took part.
        new ShareLotteryWinnerListRequest(fragment.getLiveId(), shareWinnerVo.lotteryId)
                .query(this);
    }

    @Override
    public boolean handleCommand431(EventStream data) {
        // Only shows the lucky bag entrance; the result lookup starts from handleCommand430.
        if (data != null && data.luckyBagLottery != null) {
            luckyBagEntrance.showEntrance(data.luckyBagLottery);
        }
        // Every handleCommand method here returns true, even when it ignored the event.
        return true;
    }

    @Override
    public boolean handleEvent(EventStream data) {
        // Delegates to EventRouter.Dispatcher with this presenter as the handler and returns its
        // result unchanged.
        return EventRouter.Dispatcher.dispatch(data, this);
    }

    @Override
    public boolean handleCommand410(EventStream data) {
        // Commands 410 and 411 share one draw handler.
        handleDrawEvent(data);
        return true;
    }

    @Override
    public boolean handleCommand411(EventStream data) {
        handleDrawEvent(data);
        return true;
    }

    @Override
    public boolean handleCommand430(EventStream data) {
        if (data != null && data.luckyBagLottery != null) {
            // The bag view is reset and any open lucky bag dialog dismissed whether or not a
            // result lookup follows.
            fragment.binding.luckyBag.reset();
            luckyBagEntrance.dismissDialog();
            AppLuckyBagLotteryVO lottery = data.luckyBagLottery;
            int delay = 0;
            String lotteryKey = lottery.getLiveId() + "-" + lottery.getId();
            // The "luckbag" preference flag for the key liveId-lotteryId decides whether a result
            // is fetched. It defaults to false, and LuckyBagLotteryCallback clears it after
            // showing a result, so a later 430 event for the same key skips the request.
            boolean shouldShow = PrefsUtils.getBooleanRaw("luckbag", lotteryKey, false);
            LogUtil.logDebugNoThrowable("LuckyBagDialog", "get <<<<" + lotteryKey + "：" + shouldShow);
            if (shouldShow) {
                // The delay is a whole number of seconds from 1 to popInterval, then capped at 20.
                // Example: popInterval 50 gives Math.random() * 50 in [0, 50), cast to 0–49, plus
                // 1, so 1–50 s, capped to at most 20 s, or 20000 ms. popInterval 0 keeps delay at
                // 0 and posts at once.
                if (data.popInterval != 0) {
                    delay = (int) (Math.random() * data.popInterval) + 1;
                }
                LogUtil.logDebugNoThrowable("LuckyBagDialog", "random:" + delay);
                HandlerUtil.postDelayed2(() -> requestLuckyBagResult(lottery, lotteryKey), Math.min(delay, 20) * 1000L);
            }
        }
        return true;
    }

    @Override
    public boolean handleCommand420(EventStream data) {
        // Uses the same random delay as handleCommand430, 1 to popInterval seconds capped at 20 s.
        // The int product stays at most 20000.
        if (fragment != null && data != null && data.winnerInfo != null) {
            int delay = 0;
            if (data.popInterval != 0) {
                delay = (int) (Math.random() * data.popInterval) + 1;
            }
            HandlerUtil.postDelayed2(() -> showLotteryResultDialog(data), Math.min(delay, 20) * 1000);
        }
        return true;
    }

    public final void scheduleShareWinnerQuery(AppShareWinnerVo appShareWinnerVo, long popInterval) {
        if (appShareWinnerVo == null) {
            return;
        }
        try {
            // A non-empty winner list with a logged-in user leads to a delayed winner query; an
            // empty list just resets the share entrance without a cache. Only a null user id stops
            // the query; an empty one still goes ahead.
            if (!CollectionUtils.isEmpty(appShareWinnerVo.userId)) {
                String userId = UserSession.getUserId();
                if (userId == null) {
                    return;
                }
                int delay = 0;
                if (popInterval != 0) {
                    // Same random delay as handleCommand420: 1 to popInterval seconds, capped at
                    // 20 s.
                    delay = (int) (Math.random() * popInterval) + 1;
                }
                HandlerUtil.postDelayed2(() -> queryShareLotteryWinner(appShareWinnerVo),
                        Math.min(delay, 20) * 1000L);
            } else {
                showShareLottery(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean handleCommand300(EventStream data) {
        // The counter handlers 300, 301 and 303 ignore null data and pass a single field straight
        // to the fragment.
        if (fragment == null || data == null) {
            return true;
        }
        fragment.updateViewsCount(data.viewCount);
        return true;
    }

    @Override
    public boolean handleCommand301(EventStream data) {
        if (fragment == null || data == null) {
            return true;
        }
        fragment.updateLikeCount(data.likeCount);
        return true;
    }

    @Override
    public boolean handleCommand303(EventStream data) {
        if (fragment == null || data == null) {
            return true;
        }
        fragment.onBagCountChanged(data.bagCount);
        return true;
    }

    @Override
    public boolean handleCommand113(EventStream data) {
        // Skips the tip dialog when the event has no URL.
        if (fragment != null && data != null && !TextUtils.isEmpty(data.url)) {
            fragment.showTipDialog(data.url);
        }
        return true;
    }

    @Override
    public boolean handleCommand100(EventStream data) {
        if (data != null && fragment != null) {
            // Shows the goods popup once and updates the bag count from the same event.
            fragment.showPopupGoodsOnce(data);
            fragment.onBagCountChanged(data.bagCount);
        }
        return true;
    }

    @Override
    public void onPlayerMessage(String msg) {
        // Forwarded from the LivePlayer that initPlayer registered this presenter on.
        fragment.onPlayerMessage(msg);
    }

    @Override
    public boolean handleCommand101(EventStream data) {
        // Takes the same steps as status 3 in handleLiveIndex, but reads moreLive from the stored
        // index, so no more-lives dialog opens before an index arrives. The player must already be
        // set by initPlayer.
        if (fragment != null) {
            fragment.onItemSelected(8);
            if (liveIndex != null && liveIndex.moreLive && context instanceof FragmentActivity) {
                MoreLiveDialog.createForLive(fragment.getLiveId()).requestLives((FragmentActivity) context);
            }
            if (player.getPlayer() != null) {
                player.getPlayer().destroy();
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Only a failed comment gets a toast; a failed share-winner query is ignored.
        if (TextUtils.equals(LiveCommentRequest.class.getName(), className)) {
            ToastUtils.showText(ResourceUtil.getString2(R.string.live_comment_send_failed));
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Replies are told apart by the request class name passed back with them. Events returned
        // with a comment reply are dispatched like stream events.
        if (TextUtils.equals(LiveCommentRequest.class.getName(), className)) {
            if (result instanceof LiveCommentVO) {
                LiveCommentVO response = (LiveCommentVO) result;
                LiveEventDispatcher.getInstance().dispatchEvents(response.events);
            }
        } else if (TextUtils.equals(ShareLotteryWinnerListRequest.class.getName(), className)) {
            if (result instanceof AppShareLotteryWinnerVO) {
                AppShareLotteryWinnerVO vo = (AppShareLotteryWinnerVO) result;
                // The share-ending dialog appears only when the user took part in the share
                // lottery.
                if (vo.participated && fragment != null) {
                    BaseLiveDialog dialog = new LotteryShareEndingDialog(vo, fragment.getLotteryEntrance());
                    dialog.show(fragment.getParentFragmentManager(), null);
                }
            }
        }
    }

    public void shareLive(LiveShareInfoVO shareVO) {
        // Null share info does nothing. Otherwise small and large image URLs are both built from
        // the same sharePic.
        if (shareVO == null) {
            return;
        }
        ShareUrlParamsModel model = new ShareUrlParamsModel();
        String img = ShareUtil.buildShareImageUrl(shareVO.sharePic, false);
        String bigImg = ShareUtil.buildShareImageUrl(shareVO.sharePic, true);
        model.setShareUrl(shareVO.shareUrl);
        model.setImageUrl(img);
        model.setLargeImageUrl(bigImg);
        model.setTitle(shareVO.shareTitle);
        model.setContent(shareVO.shareDes);
        // With this presenter as the share listener, results come back through onShareSuccess and
        // onShareFailed. The click is tracked after the share screen is opened.
        FragmentShareActivity.shareUrl(fragment.getActivity(), model, this, ShareFrom.SHARE_FROM_LIVE_ROOM);
        LiveTracker.clickShare(fragment.getLiveId(), 0);
    }

    @Override
    public void onShareSuccess(String platform, int requestCode, String url, int shareFrom) {
        // On success the server is told of the share with no callback; a failure only shows a
        // toast.
        Toaster.showResId(R.string.share_success);
        new LiveShareRequest(fragment.getLiveId()).query(null);
    }

    @Override
    public void onShareFailed(String platform, int requestCode, String url, int shareFrom, int operationType, String errorMsg) {
        ToastUtils.showRes(R.string.share_failure);
    }

    @Override
    public void onShareBtnClicked(String platform, int requestCode, String url, ShareFrom shareFrom) {
    }

    public final void updateAnchorInfo(LiveInfoVO liveInfo, String viewCount) {
        // Nothing is bound unless both live info and anchor info are present.
        if (liveInfo == null) {
            return;
        }

        LiveAnchorVO anchor = liveInfo.anchorInfo;
        if (anchor == null) {
            return;
        }
        fragment.bindLiveUser(anchor.portrait, anchor.nickname, viewCount);
    }

    @Override
    public boolean handleCommand400(EventStream data) {
        // Passes the event so its shareLottery becomes the entrance cache.
        showShareLottery(data);
        return true;
    }

    @Override
    public boolean handleCommand401(EventStream data) {
        if (data != null) {
            // Schedules the winner query, then resets the share entrance without a cache right
            // away, before the delayed query runs.
            scheduleShareWinnerQuery(data.shareWinnerVo, data.popInterval);
            showShareLottery(null);
        }
        return true;
    }

    @Override
    public boolean handleCommand105(EventStream data) {
        // The sticky popup is shown even for null data; itemId changes only when the event carries
        // an item.
        if (fragment != null) {
            fragment.showPopupGoodsSticky(data);
        }
        if (data != null && data.item != null) {
            itemId = data.item.itemId;
        }
        return true;
    }

    @Override
    public boolean handleCommand106(EventStream data) {
        if (fragment == null || data == null) {
            return true;
        }

        // Hot items here and rank lists in handleCommand108 go to goodsRankView only when present.
        if (data.item != null) {
            goodsRankView.bindHotItem(data.item);
        }
        return true;
    }

    @Override
    public boolean handleCommand107(EventStream data) {
        if (fragment != null && data != null) {
            // The marquee is set from the event as it is, even if that value is null.
            fragment.binding.marquee.setMarquee(data.marquee);
        }
        return true;
    }

    @Override
    public boolean handleCommand108(EventStream data) {
        if (fragment == null || data == null) {
            return true;
        }
        if (data.rankList != null) {
            goodsRankView.bindRankGoods(data.rankList);
        }
        return true;
    }

    @Override
    public boolean handleCommand102(EventStream data) {
        // A paster from the stream is bound the same way as the one in the snapshot.
        LivePasterUtils.bindPaster(fragment, data.paster);
        return true;
    }
}
