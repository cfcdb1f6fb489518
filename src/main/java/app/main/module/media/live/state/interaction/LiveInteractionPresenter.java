/*
 * Drives a live room's interaction for a LiveFragment by turning event streams (chosen by command
 * code), HTTP results, share callbacks and player messages into fragment UI calls, dialogs and
 * player actions. initLivePlayer must run before handleEvent or applyLiveIndex, because both
 * dereference playerHolder without a null check. applyLiveIndex replays the page's initial data
 * and stores it as currentLiveIndex, which later end-of-live and draw handling read. Share-lottery
 * results go through handleShareWinner, and the server check it may start returns through
 * onHttpSuccessResponse. registerEvents and unregisterEvents add and remove this presenter on the
 * shared LiveEventDispatcher.
 */
package app.main.module.media.live.state.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.talnolor.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.talnolor.util.share.view.FragmentShareActivity;
import com.netease.talnolor.module.live.model.AppLiveDrawVO;
import com.netease.yanxuan.module.live.model.AppShareWinnerVo;
import com.netease.talnolor.module.live.model.LiveBagVO;
import com.netease.talnolor.module.live.model.LiveCommentVO;
import com.netease.yanxuan.module.live.model.LiveIndexVO;
import com.netease.yanxuan.module.live.model.LiveInfoVO;
import com.netease.talnolor.module.live.model.LiveLotteryPop;
import com.netease.talnolor.module.live.model.LiveShareInfoVO;
import com.netease.talnolor.module.live.model.LiveStatusVO;
import com.netease.yanxuan.module.live.model.event.EventStream;
import com.netease.yanxuan.module.live.more.MoreLiveDialog;
import com.netease.yanxuan.module.live.player.Interaction.lottery.LotteryType;
import com.netease.yanxuan.module.live.player.LiveFragment;
import com.netease.yanxuan.module.live.recreation.lottery.LotteryCommentWinnerDialog;
import com.netease.yanxuan.module.live.recreation.lottery.LotteryLosingDialog;
import com.netease.yanxuan.module.live.recreation.lottery.LotteryWinnerDialog;

import app.http.request.ResponseCallback;
import com.netease.talnolor.share.listener.ShareListener;
import util.collection.CollectionUtils2;
import app.util3.ResourceUtil;
import app.util3.ThreadUtil;
import app.util3.ToastUtil2;
import share.core.ShareManager;
import app.prefs.accessors.UserSession2;
import app.live.state.PlayerBase;
import app.live.state.LivePlayer;
import app.main.module.media.live.state.listener.PageSelectListener;
import app.main.module.media.live.state.listener.StateListener;
import app.live.state.lottery.LotteryData;
import live.player.holder.LivePlayerHolder;
import live.player.events.EventStreamHandler;
import live.player.events.LiveEventDispatcher;
import live.player.events.LivePasterHelper;
import live.track.LiveTracker;
import app.main.module.media.live.request.LiveStatusRequest;
import live.request.LotteryPopRequest;
import com.netease.yanxuan.module.shortvideo.SendCommentRequest;
import app.main.module.media.live.request.ShareRecordRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Handles the live room interaction logic for a {@link LiveFragment}.
 */
public class LiveInteractionPresenter implements PlayerBase.MessageListener, ResponseCallback, ShareListener, EventStreamHandler {
    /**
     * Caches the random start offset of each draw, keyed by "liveId:drawId".
     */
    public static Map<String, Long> drawStartTimes = new HashMap<>();

    public final LiveFragment liveFragment;
    public final Context context;
    /**
     * Filled only by initLivePlayer from LivePlayerHolder.getInstance(); until then it is null and
     * any path that touches the player will throw.
     */
    public LivePlayerHolder playerHolder;
    /**
     * Last non-null data passed to applyLiveIndex; command 101 reads its moreLive flag and
     * handleDraw reads its liveId to build the draw cache key.
     */
    public LiveIndexVO currentLiveIndex;

    /**
     * The context is captured once here; Fragment.getContext() is null when the fragment is not
     * attached, and then the instanceof FragmentActivity checks below fail, so the more-live
     * dialog is skipped.
     */
    public LiveInteractionPresenter(LiveFragment liveFragment) {
        this.context = liveFragment.getContext();
        this.liveFragment = liveFragment;
    }

    /**
     * Receives player messages because initLivePlayer registers this presenter on the player, and
     * passes each one to the fragment unchanged.
     */
    @Override
    public void onMessage(String data) {
        liveFragment.onMessage(data);
    }

    @Override
    public boolean handleEvent(EventStream stream) {
        long command = stream.command;
        if (command == 303L) {
            liveFragment.onBagCountChanged(stream.bagCount);
            return true;

        } else if (command == 301L) {
            liveFragment.updateLikeCount(stream.likeCount);
            return true;

        } else if (command == 300L) {
            liveFragment.setAnnouncement(stream.viewCount);
            return true;

        } else if (command == 100L) {
            // Same bag-count update as 303, but it first shows the bag with the stream's item as
            // its last entry.
            LiveBagVO bagVO = new LiveBagVO();
            bagVO.lastItem = stream.item;
            liveFragment.showLiveBag(bagVO);
            liveFragment.onBagCountChanged(stream.bagCount);
            return true;
        } else if (command == 101L) {
            // Ends the live view: hides the page, offers the more-live list only when the stored
            // index allows it and the context is a FragmentActivity, then releases the player.
            liveFragment.onPageSelected(View.GONE);
            if (currentLiveIndex != null && currentLiveIndex.moreLive && context instanceof FragmentActivity) {
                MoreLiveDialog dialog = MoreLiveDialog.newInstance(liveFragment.getLiveId());
                dialog.loadLiveList((FragmentActivity) context);
            }
            if (playerHolder.getPlayer() != null) {
                playerHolder.getPlayer().release();
            }
            return true;

        } else if (command == 102L) {
            LivePasterHelper.bindPaster(liveFragment, stream.paster);
            return true;

        } else if (command == 113L) {
            if (liveFragment != null && !TextUtils.isEmpty(stream.url)) {
                liveFragment.showInputDialog(stream.url);
            }
            return true;
        } else if (command == 410L || command == 411L) {
            handleDraw(stream);
            return true;

        } else if (command == 400L) {
            showShareLottery(stream);
            return true;

        } else if (command == 401L) {
            //分享抽奖开奖消息
            handleShareWinner(stream.shareWinnerVo, stream.popInterval);
            showShareLottery(null);
            return true;

        } else if (command == 420L) {
            // Only a winner payload shows a dialog. With popInterval 10, Math.random()*10
            // truncates to 0..9 and +1 gives 1..10 seconds, so viewers are spread out instead of
            // all seeing the dialog at once. With popInterval 0 the delay is 0.
            if (stream.winnerInfo != null) {
                int delayShowSeconds = 0;
                if (stream.popInterval != 0) {
                    delayShowSeconds = (int) (Math.random() * stream.popInterval) + 1;
                }
                ThreadUtil.postDelayedOnNewHandler(() -> {
                    // The callback runs later on a new handler, and the fragment may have been
                    // detached by then; getParentFragmentManager throws on a detached fragment, so
                    // it returns early.
                    if (!liveFragment.isAdded()) {
                        return;
                    }
                    if (isUserInList(stream.winnerInfo.idList)) {
                        new LotteryCommentWinnerDialog(stream.winnerInfo).show(liveFragment.getParentFragmentManager(), null);
                    } else {
                        new LotteryLosingDialog(stream.winnerInfo).show(liveFragment.getParentFragmentManager(), null);
                    }
                }, Math.min(delayShowSeconds, 20) * 1000);
            }
            return true;
        }

        return false;
    }

    public LivePlayerHolder getController() {
        return playerHolder;
    }

    public final void handleDraw(EventStream stream) {
        // Only type 1 with draw info shows the envelope entry; any other 410/411 stream hides it.
        if (stream.drawInfo != null && stream.type == 1) {
            long stayAliveMilliSeconds = 0L;
            // popInterval is capped at 30 seconds, so 45 becomes 30 and the random entry delay
            // falls in [0, 30000) ms; 0 or a negative value keeps the delay at 0.
            long popInterval = Math.min(stream.popInterval, 30L);
            if (popInterval > 0) {
                stayAliveMilliSeconds = ThreadLocalRandom.current().nextLong(popInterval * 1000L);
            }

            long keepAliveMilliSeconds = 0L;
            AppLiveDrawVO appLiveDrawVO = stream.drawInfo;
            long countDownMilli = appLiveDrawVO.countdownTime;
            // For grant type 1 with a positive countdown, the random offset is turned into a fixed
            // lifetime rather than an entry delay.
            if (appLiveDrawVO.grantType == 1 && countDownMilli > 0) {
                Long startAt;
                // Falls back to liveId 0 when no live detail is loaded, so draws with the same id
                // share one entry until a detail exists.
                String startKey = 0L + ":" + stream.drawInfo.id;
                if (currentLiveIndex != null && currentLiveIndex.liveDetail != null) {
                    startKey = currentLiveIndex.liveDetail.liveId + ":" + stream.drawInfo.id;
                }
                // The first event for a draw stores its random offset in the static map, which is
                // shared across presenters and only grows here. Later events for the same draw
                // reuse the stored offset, so the lifetime stays the same across repeats.
                if ((startAt = drawStartTimes.get(startKey)) == null) {
                    startAt = stayAliveMilliSeconds;
                    drawStartTimes.put(startKey, startAt);
                }
                // With a cached offset of 12000 and a countdown of 5000, the entry lives 17000 ms
                // and appears at once, because the delay is reset to 0.
                keepAliveMilliSeconds = startAt + countDownMilli;
                stayAliveMilliSeconds = 0L;
            }

            LiveFragment controller = liveFragment;
            AppLiveDrawVO drawVO = stream.drawInfo;
            controller.showEnvelopeEntryDelayed(drawVO.picUrl, drawVO.id, drawVO.showEntryOnly, stayAliveMilliSeconds, keepAliveMilliSeconds);
        } else {
            liveFragment.hideEnvelopeEntry();
        }
    }

    /**
     * A null index leaves the earlier currentLiveIndex and all UI as they were.
     */
    public void applyLiveIndex(LiveIndexVO liveIndexVO) {
        if (liveIndexVO == null) {
            return;
        }
        currentLiveIndex = liveIndexVO;

        // 点赞数初始化
        if (liveIndexVO.liveStatus != null) {
            liveFragment.updateLikeCount(liveIndexVO.liveStatus.likeCount);
        }

        // 直播间事件初始化
        List<EventStream> eventStreamList = new ArrayList<>();
        // Bag events and share-lottery events (400) are applied right away. Commands 200, 410 and
        // 411 are collected and sent together through the dispatcher with the flag set to true.
        if (!CollectionUtils2.isCollectionEmpty(liveIndexVO.events)) {
            for (EventStream stream : liveIndexVO.events) {
                if (stream.command == 303L) {
                    liveFragment.onBagCountChanged(stream.bagCount);
                } else if (stream.command == 100L) {
                    LiveBagVO bagVO = new LiveBagVO();
                    bagVO.lastItem = stream.item;
                    liveFragment.showLiveBag(bagVO);
                    liveFragment.onBagCountChanged(stream.bagCount);
                } else if (stream.command == 200L) {
                    eventStreamList.add(stream);
                } else if (stream.command == 410L
                        || stream.command == 411L) {
                    // Draws found on the initial page are forced to show only their entry; the
                    // stream object itself is changed before it is dispatched.
                    if (stream.drawInfo != null) {
                        stream.drawInfo.showEntryOnly = true;
                    }
                    eventStreamList.add(stream);
                } else if (stream.command == 400L) {
                    showShareLottery(stream);
                }
            }
            LiveEventDispatcher.getInstance().dispatchStreamsWithFlag(eventStreamList, true);
        }

        if (liveIndexVO.liveDetail != null) {
            if (playerHolder.getPlayer() != null) {
                // Status 3 gets the same end-of-live handling as command 101; any other status
                // starts the player on the pull URLs and sets share info. The player check skips
                // both branches when no player exists.
                if (liveIndexVO.liveDetail.status == 3) {
                    liveFragment.onPageSelected(View.GONE);
                    playerHolder.getPlayer().release();
                    if (liveIndexVO.moreLive && context instanceof FragmentActivity) {
                        MoreLiveDialog dialog = MoreLiveDialog.newInstance(liveFragment.getLiveId());
                        dialog.loadLiveList((FragmentActivity) context);
                    }
                } else
                    // 初始化直播播放器信息
                {
                    LivePlayer player = playerHolder.getPlayer();
                    player.onUrlsReady(liveIndexVO.liveDetail.pullUrls);
                    player.prepare();
                    liveFragment.setShareInfo(liveIndexVO.liveDetail.shareInfo);
                }
            }
            if (liveIndexVO.liveDetail.livePasterBean != null) {
                LivePasterHelper.bindPaster(liveFragment, liveIndexVO.liveDetail.livePasterBean);
            }
        }

        // 是否显示主播信息
        LiveInfoVO liveDetail = liveIndexVO.liveDetail;
        LiveStatusVO statusVO = liveIndexVO.liveStatus;
        // When no status is present, an empty view count is passed; updateAnchor still needs
        // anchor info to change anything.
        updateAnchor(liveDetail, statusVO != null ? statusVO.viewCount : "");
    }

    /**
     * Creates a fresh player in the fragment's player container, attaches the two listeners, and
     * stores it in the singleton holder. The presenter then becomes the player's message listener,
     * which feeds onMessage.
     */
    public void initLivePlayer(PageSelectListener pageSelectListener, StateListener loadingListener) {
        playerHolder = LivePlayerHolder.getInstance();
        LivePlayer player = new LivePlayer(liveFragment.getLiveId(), context, liveFragment.binding.playerContainer);
        player.setStatusListener(pageSelectListener);
        player.setLoadingListener(loadingListener);
        playerHolder.setPlayer(player);
        if (playerHolder.getPlayer() != null) {
            playerHolder.getPlayer().setListener(this);
        }
    }

    public void registerEvents() {
        // 注册事件
        LiveEventDispatcher.getInstance().addListener(this);
    }

    public void unregisterEvents() {
        LiveEventDispatcher.getInstance().removeListener(this);
    }

    public void sendComment(String content) {
        LiveTracker.clickLiveComment(liveFragment.getLiveId());
        // Passes this presenter as the callback, so the result comes back to onHttpSuccessResponse
        // or onHttpErrorResponse, matched by request class name.
        new SendCommentRequest(liveFragment.getLiveId(), content).query(this);
    }

    public void requestLiveStatus(int operationType) {
        // A null callback means the response is not handled here.
        new LiveStatusRequest(liveFragment.getLiveId(), operationType).query(null);
    }

    public final void showShareLottery(EventStream stream) {
        // Does nothing when the fragment has no lottery controller. A null stream, or one without
        // share data, shows the share lottery with no cached data.
        if (liveFragment.getLotteryController() != null) {
            LotteryData data = new LotteryData();
            data.type = LotteryType.SHARE;
            if (stream != null && stream.shareLottery != null) {
                data.shareCache = stream.shareLottery;
            }
            liveFragment.getLotteryController().show(data);
        }
    }

    /**
     * 分享直播间
     *
     * @param shareInfo 要分享的直播内容
     */
    public void shareLive(LiveShareInfoVO shareInfo) {
        // Returns without sharing or tracking when no share info is given.
        if (shareInfo == null) {
            return;
        }
        ShareUrlParamsModel shareUrlParamsModel = new ShareUrlParamsModel();
        // The same picture is built twice; the boolean argument is false for the normal image URL
        // and true for the large one.
        String imageUrl = ShareManager.buildImageUrl(shareInfo.sharePic, false);
        String largeImageUrl = ShareManager.buildImageUrl(shareInfo.sharePic, true);
        shareUrlParamsModel.setShareUrl(shareInfo.shareUrl);
        shareUrlParamsModel.setImageUrl(imageUrl);
        shareUrlParamsModel.setLargeImageUrl(largeImageUrl);
        shareUrlParamsModel.setTitle(shareInfo.shareTitle);
        shareUrlParamsModel.setContent(shareInfo.shareDes);
        // This presenter is passed as the share listener, so share results arrive in
        // onShareSuccess and onShareFailed below.
        FragmentShareActivity.shareUrl(liveFragment.getActivity(), shareUrlParamsModel, this, ShareFrom.SHARE_FROM_LIVE_ROOM);
        //统计
        LiveTracker.clickLiveShare(liveFragment.getLiveId(), 0);
    }


    @Override
    public void onHttpErrorResponse(int requestType, String url, int resCode, String message) {
        // Requests are told apart by comparing the url argument with the request class name; only
        // a failed comment send shows a toast.
        if (TextUtils.equals(SendCommentRequest.class.getName(), url)) {
            ToastUtil2.showShort(ResourceUtil.getString3(R.string.live_comment_send_failed));
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object data) {
        if (TextUtils.equals(SendCommentRequest.class.getName(), url)) {
            // A sent comment comes back with events, which are pushed through the dispatcher as if
            // they had arrived live.
            if (data instanceof LiveCommentVO) {
                LiveCommentVO commentVO = (LiveCommentVO) data;
                List<EventStream> events = commentVO.events;
                LiveEventDispatcher.getInstance().dispatchStreams(events);
            }
        } else if (TextUtils.equals(LotteryPopRequest.class.getName(), url)) {
            if (data instanceof LiveLotteryPop) {
                LiveLotteryPop lotteryPop = (LiveLotteryPop) data;
                // Reached after handleShareWinner's delayed LotteryPopRequest; a pop flag shows a
                // losing dialog with no winner data, and only while the fragment is attached.
                if (lotteryPop.pop && liveFragment != null && liveFragment.isAdded()) {
                    new LotteryLosingDialog(null).show(liveFragment.getParentFragmentManager(), null);
                }
            }
        }
    }

    @Override
    public void onShareSuccess(String channel, int shareId, String activityId, int inviterId) {
        // The success toast is skipped only for that one platform type when shareId is 1. The
        // share-record request is sent for every success, with a null callback.
        if (!TextUtils.equals(channel, PlatformType.YIXIN.toString()) || shareId != 1) {
            ToastUtil2.showShort(R.string.share_success);
        }
        // 调用接口统计分享次数
        new ShareRecordRequest(liveFragment.getLiveId()).query(null);
    }

    @Override
    public void onShareFailed(String channel, int shareId, String activityId, int resultCode, int inviterId, String errorMsg) {
        // For that platform type the failure toast is skipped whatever the shareId.
        if (!TextUtils.equals(channel, PlatformType.YIXIN.toString())) {
            ToastUtil2.showShort(R.string.share_failure);
        }

    }

    @Override
    public void onShareBtnClicked(String channel, int shareId, String activityId, ShareFrom shareFrom) {

    }

    /**
     * Updates the anchor area only when both the live info and its anchor info exist.
     */
    public final void updateAnchor(LiveInfoVO liveInfoVo, String viewCount) {
        if (liveInfoVo != null && liveInfoVo.anchorInfo != null) {
            liveFragment.setAnchorInfo(liveInfoVo.anchorInfo.portrait, liveInfoVo.anchorInfo.nickname, viewCount);
        }
    }

    /**
     * 检查当前用户是否是指定的中奖用户
     *
     * @param users 中奖用户
     * @return 是否命中
     */
    public final boolean isUserInList(List<Long> users) {
        // Returns false for an empty list, an empty user id, or any exception, such as a user id
        // that does not parse as a long.
        boolean isFind = false;
        try {
            String currentUserId = UserSession2.getUserId();
            if (CollectionUtils2.isCollectionEmpty(users) || TextUtils.isEmpty(currentUserId)) {
                return isFind;
            }

            // The session id is read again and parsed; the list holds numeric ids, so the string
            // id must become a long before it can be compared.
            long currentUserIdLong = Long.parseLong(UserSession2.getUserId());
            for (Long userId : users) {
                if (userId == currentUserIdLong) {
                    isFind = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFind;
    }

    /**
     * A null payload does nothing. An empty winner list reopens the share lottery. With a
     * logged-in user, a winner sees the dialog at once, and anyone else triggers a server check
     * after a random delay.
     */
    public final void handleShareWinner(AppShareWinnerVo shareWinnerVo, long popInterval) {
        if (shareWinnerVo != null) {
            try {
                if (!CollectionUtils2.isCollectionEmpty(shareWinnerVo.userId)) {
                    // 登陆用户才抽奖
                    if (UserSession2.getUserId() != null) {
                        // 检查中奖用户
                        if (isUserInList(shareWinnerVo.userId)) {
                            LotteryWinnerDialog dialog = new LotteryWinnerDialog(shareWinnerVo);
                            dialog.show(liveFragment.getParentFragmentManager(), null);
                        } else {
                            // Same delay rule as command 420: with popInterval 10 the delay is 1
                            // to 10 seconds, capped at 20 seconds. The response is handled in
                            // onHttpSuccessResponse.
                            int delayShowSeconds = 0;
                            if (popInterval != 0) {
                                delayShowSeconds = (int) (Math.random() * popInterval) + 1;
                            }
                            ThreadUtil.postDelayedOnNewHandler(() -> {
                                // 未命中，触发开奖回调请求，确认是否中奖
                                new LotteryPopRequest(liveFragment.getLiveId()).query(this);
                            }, Math.min(delayShowSeconds, 20) * 1000);
                        }
                    }
                } else {
                    showShareLottery(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
