/*
 * Drives a product-comment browsing screen: it reads the product id, old-product flag, target
 * comment id and optional tag label from the launching intent, then registers as listener of a
 * CommentDataSource keyed by the activity's hashCode. Pages from that source are rendered into the
 * activity's adapter. Item events from the adapter arrive through onEventNotify and are routed to
 * tag filtering, media browsing, likes, old-product navigation or scheme links. One lazily created
 * VideoPlayer is shared across rows: after a first page loads, and whenever scrolling goes idle,
 * it autoplays the first fully visible row that has a video. It stops when that row leaves full
 * view, on a tag or media click, or on destroy. initData must run first, because it sets
 * mCommentDataSource and mRecyclerView.
 */
package com.netease.yanxuan.module.comment.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hthttp.HttpCallback;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import com.netease.hearttouch.router.IntentParamUtil;
import com.netease.hearttouch.router.Router;
import app.util3.CollectionUtils;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import app.dialog.LoadingDialogHelper;
import app.imagepipeline.ImageSize;
import app.transition.RectUtils;
import com.netease.talnolor.httptask.comment.CommentLikeVO;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;
import comment.GoodsCommentListRequest;
import comment.LikeCommentRequest;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import app.network.ErrorHandler;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseActivity;
import com.netease.yanxuan.module.comment.activity.GoodsCommentBrowseSliderActivity;
import app.comment.CommentTracker;
import com.netease.yanxuan.module.comment.data.CommentDataSource;
import com.netease.yanxuan.module.comment.model.CommentTagClickModel;
import com.netease.yanxuan.module.comment.model.EventTypeModel;
import com.netease.yanxuan.module.comment.model.OldSpuDataModel;
import com.netease.yanxuan.module.comment.view.CommentMediaRecyclerLayout;
import com.netease.yanxuan.module.comment.viewholder.GoodsAppendCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentViewHolder;
import com.netease.yanxuan.module.video.core.YXVideoView;
import player.PlayerFactory;
import com.netease.yanxuan.module.video.core.VideoPlayer;
import app.track.TrackEvents;
import intent.IntentUtils;

public class GoodsCommentBrowsePresenter extends BaseFloatButtonPresenter<GoodsCommentBrowseActivity> implements View.OnClickListener, HttpCallback, EventNotifier, OnLoadMoreListener, OnRefreshListener, CommentDataSource.CommentListener {
    /**
     * Looked up by target.hashCode(); the same key is passed to the slider activity in
     * onClickMedia.
     */
    private CommentDataSource mCommentDataSource;

    private long itemId;             // 当前商品的itemId
    private String queryLabel;       // 查询的标签
    private boolean isFromOldSpu;    // 是否来自老SPU
    /**
     * Passed unchanged to ErrorHandler.showErrorView and never set to true in this class.
     */
    private boolean isShowError = false;
    private CommentTracker mStatistics = new CommentTracker();
    private VideoPlayer mPlayer;
    /**
     * Model of the latest non-empty first page; later pages are sliced from its result list, so it
     * stays null until a first page with comments arrives.
     */
    private GoodsCommentModel mGoodsCommentModel;
    /**
     * -1 means no comment to scroll to; reset to -1 after the first locate so later refreshes do
     * not jump again.
     */
    private long jumpToSpecifiedCommentId;
    private YXVideoView mPlayingVideoView;
    private RecyclerView mRecyclerView;
    /**
     * Keeps expert reports and tags from being added again when a refresh or tag filter reloads
     * the first page.
     */
    private boolean mHeaderLoaded = false;
    public final int REQUEST_CODE_PHOTO_BROWSE = 0;
    /**
     * Set on a media click and cleared only in onActivityResult, so a second tap cannot launch the
     * slider again while one is pending.
     */
    private boolean disableClick = false;

    /**
     * Adapter position of the row whose video is playing, -1 when none; always changed together
     * with mPlayingVideoView.
     */
    private int mPlayingPos = -1;

    public GoodsCommentBrowsePresenter(GoodsCommentBrowseActivity target) {
        super(target);
    }

    public void initData() {
        Intent bundle = target.getIntent();
        // Missing extras fall back to -1 for the ids and null for the label; a null label selects
        // an unfiltered first load below.
        itemId = IntentParamUtil.getLong(bundle, "commodityid", -1);
        isFromOldSpu = IntentUtils.getBoolean(bundle, "olditemflag", false);
        jumpToSpecifiedCommentId = IntentParamUtil.getLong(bundle, "commentid", -1);
        target.showTitle(isFromOldSpu);
        queryLabel = IntentParamUtil.getString(bundle, "commentlabel", null);

        target.getAdapter().setItemEventListener(this);
        mRecyclerView = target.getRecyclerView().getRecyclerView();
        mCommentDataSource = CommentDataSource.getInstance(target.hashCode());
        mCommentDataSource.setSpuId(itemId);
        mCommentDataSource.setFilterFlag(isFromOldSpu);
        mCommentDataSource.addListener(this);
        // Registered as a lifecycle observer so the data source receives the activity's lifecycle
        // events.
        target.getLifecycle().addObserver(mCommentDataSource);

        if (queryLabel == null) {
            mCommentDataSource.loadFirstPage();
        } else {
            // A label from the intent makes the very first load filtered by that label, with a
            // null type and 0.
            mCommentDataSource.refreshWithFilter(queryLabel, null, 0);
        }
    }

    /**
     * 拼接adapter的数据
     */
    private void addFooterView(GoodsCommentModel result) {
        // Called only when hasMore is false, so these footer views appear after the last page.
        if (result.relatedItemCommentTag != null) {
            target.addRelatedCommentView(result.relatedItemCommentTag);
        }
        if (!TextUtils.isEmpty(result.footerText)) {
            target.addDefaultFavorView(result.footerText);
        }
    }

    /**
     * 添加头view
     */
    private void setHeaderView(GoodsCommentModel result) {

        if (!CollectionUtils.isEmpty(result.expertReports)) {
            target.addExpertReportsView(result.expertReports);
        }
        if (!CollectionUtils.isEmpty(result.tags)) {
            target.addTagsView(result.tags, itemId, queryLabel);
        }
    }

    @Override
    public void onCommentLoaded(GoodsCommentModel result, int startPos, int count, boolean isHidden) {
        // startPos 0 marks a first page, which replaces the comment rows; other positions append
        // the slice [startPos, startPos + count) of mGoodsCommentModel.result, e.g. startPos 20
        // and count 10 append items 20 to 29.
        if (startPos == 0) { // 第一页数据
            if (count == 0) { // 没数据
                target.showNoCommentView();
                // An empty first page with no earlier model ends loading with no more pages; with
                // an earlier model, its hasMore and footer are used below.
                if (mGoodsCommentModel == null) { // 尚无已加载的数据
                    target.setRefreshCompleted(false);
                    return;
                }
            } else {
                mGoodsCommentModel = result;

                // 删除view
                target.removeCommentsItemView();

                if (!mHeaderLoaded) {
                    setHeaderView(mGoodsCommentModel);
                    mHeaderLoaded = true;
                }

                // 添加评论图文信息
                target.addCommentItemView(mGoodsCommentModel.result);
            }
        } else {
            // The slice is taken from the stored first-page model, so its result list must already
            // hold the new page's items.
            target.addCommentItemView(mGoodsCommentModel.result.subList(startPos, startPos + count));
        }
        if (!mGoodsCommentModel.hasMore) {
            addFooterView(mGoodsCommentModel);
        }
        target.notifyDataSetChanged();

        // Locating runs after notifyDataSetChanged so the target row exists in the adapter.
        if (startPos == 0 && jumpToSpecifiedCommentId != -1) {
            target.locateToComment(jumpToSpecifiedCommentId);
            jumpToSpecifiedCommentId = -1;
        }

        if (startPos == 0) {
            // Posted so autoplay runs after the recycler view lays out the new rows; before layout
            // no view holders are found.
            target.getRecyclerView().post(() -> soloPlayFirstVisibleVideo());
        }

        // hasMore tells the refresh view whether further pages can be loaded.
        target.setRefreshCompleted(mGoodsCommentModel.hasMore);
    }

    @Override
    public void onLikeLoaded(int startPos, int count) {
        // Only holders currently on screen are rebound with the new like state.
        target.updateLikeInVisibleViewHolder();
    }

    @Override
    public void onLikeLoadedFail() {

    }

    @Override
    public void onCommentLoadedFail(String cls, int httpCode, String errMsg) {
        // Only failures from CommentByTagRequest show the error view, whose retry reloads the first
        // page. Every failure still ends the refresh state.
        if (target != null && TextUtils.equals(cls, GoodsCommentListRequest.class.getName())) {
            // The error view is offset by twice the blank bottom margin plus the tab height.
            ErrorHandler.showErrorView(target, httpCode, errMsg, isShowError, new
                    View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    }, 0, ResourceUtil.getDimensionPixelSize(R.dimen.cca_comment_blank_margin_bottom) * 2 + ResourceUtil.getDimensionPixelSize(R.dimen.mfa_tab_height));
        }
        target.setRefreshCompleted(true);
    }

    /**
     * 商品评价页浏览打点
     */
    public void viewGoodsComment() {
        TrackEvents.viewComments(itemId, isFromOldSpu);
    }

    @Override
    public void onLoadMore() {
        // Ignores load-more before any first page with comments and after the last page.
        if (mGoodsCommentModel != null && mGoodsCommentModel.hasMore) {
            mCommentDataSource.loadNextPage();
        }
    }

    public boolean hasReport() {
        // Reads mGoodsCommentModel directly, so call only after a first page with comments has
        // loaded.
        return !CollectionUtils.isEmpty(mGoodsCommentModel.expertReports);
    }

    @Override
    public void onRefresh() {
        mCommentDataSource.loadFirstPage();
    }

    @Override
    public void onClick(View v) {
        // Only the float button is handled; other clicks are ignored.
        if (v instanceof FloatButton) {
            target.scrollToTop();
        }
    }

    /**
     * 点击评论标签
     */
    private void onClickTag(CommentTagClickModel tag) {
        // The video is stopped first because the filtered reload replaces the rows; queryLabel
        // keeps the chosen label.
        stopPlayingView();
        queryLabel = tag.tagVO.name;
        mCommentDataSource.refreshWithFilter(tag.tagVO.name, tag.tagVO.type, 0);
    }

    /**
     * 点击评论图片或视频
     */
    private void onClickMedia(View view, CommentMediaVO mediaVO, int position, boolean isAppending) {
        // The flag blocks further media clicks until the slider returns through onActivityResult.
        if (disableClick) return;
        disableClick = true;
        stopPlayingView();
        Rect bounds = null;
        ImageSize info = mediaVO.getLocalImageInfo();

        // Without a local image size, bounds stays null and the slider opens with no start
        // rectangle.
        if (info != null) {
            bounds = RectUtils.getScaledViewRect(view, info.getWidth(), info.getHeight());
        }

        GoodsCommentBrowseSliderActivity.startForResult(target, REQUEST_CODE_PHOTO_BROWSE, mediaVO.getCommentId(), position, isAppending, bounds, target.hashCode());

        // Type 1 is tracked as a photo; every other type is tracked as a video.
        if (mediaVO.type == 1) { // 图片
            CommentTracker.clickCommentPhoto(mediaVO.getCommentId());
        } else {
            CommentTracker.clickCommentVideo(mediaVO.getCommentId());
        }
    }

    /**
     * 点击“赞”
     */
    private void onClickLike(final ItemCommentVO itemComment) {
        // The loading dialog shown in onEventNotify is dismissed by both callbacks.
        LikeCommentRequest request = new LikeCommentRequest(itemComment.getCommentId(), itemComment.getItemId());
        request.query(new HttpCallback() {
            @Override
            public void
            onHttpErrorResponse(int tid, String className, int code, String message) {
                LoadingDialogHelper.dismiss((Activity) target);
            }

            @Override
            public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
                LoadingDialogHelper.dismiss((Activity) target);

                // 更新VO
                CommentLikeVO likeVO = itemComment.getCommentLikeVO();
                // On success, the like is applied locally: userLike set and likeCount raised by
                // one, with no check of the earlier userLike value.
                if (likeVO != null) {
                    likeVO.userLike = true;
                    likeVO.likeCount++;
                }
                target.updateLikeInVisibleViewHolder();
            }
        });
        // Tracked as soon as the request is sent, whatever its outcome.
        CommentTracker.clickCommentLike(itemComment.getItemId(), itemComment.getCommentId());
    }

    @Override
    public boolean onEventNotify(String cls, View view, int pos, Object... obj) {
        // 视图统计
        if (mStatistics != null) {
            // Every event goes to the tracker before any handling below.
            mStatistics.dispatchEvent(cls, view, obj);
        }

        if ("MediaClick".equals(cls)) {
            // MediaClick payload is [media VO, position, appending flag], in that order.
            onClickMedia(view, (CommentMediaVO) obj[0], (Integer) obj[1], (boolean) obj[2]);
        }

        // onClick events are dispatched by the type of obj[0]: event model, old-product model,
        // then comment VO.
        if ("onClick".equals(cls) && obj != null && obj[0] instanceof EventTypeModel) {
            EventTypeModel t = (EventTypeModel) obj[0];
            if (t.type == EventTypeModel.EventType.TAG) { // 点击评论标签
                onClickTag((CommentTagClickModel) t.model);
            } else if (t.type == EventTypeModel.EventType.LIKE) { // 点击“赞”
                // The dialog is shown before the request so it covers the network round trip.
                LoadingDialogHelper.show(target, true);
                onClickLike((ItemCommentVO) t.model);
            }
        } else if (TextUtils.equals(cls, "event_click_look")) {
            // obj[0] is expected to be a String passed to the tracker with the item id.
            CommentTracker.clickCommentYxlook(itemId, (String) obj[0]);

        } else if ("onClick".equals(cls) && obj != null && obj[0] instanceof OldSpuDataModel) { // 点击老商品
            OldSpuDataModel oldGoodsDataModel = (OldSpuDataModel) obj[0];
            GoodsCommentBrowseActivity.start(target, oldGoodsDataModel.getOldItemId(),
                    oldGoodsDataModel.isOldItemFlag());
        } else if ("onClick".equals(cls) && obj != null && obj[0] instanceof ItemCommentVO) {
            ItemCommentVO itemCommentVO = (ItemCommentVO) obj[0];
            // Only comments of type 1 that carry a scheme URL open a route; others do nothing
            // here.
            if (itemCommentVO.getType() == 1 && !TextUtils.isEmpty(itemCommentVO.getSchemeUrl())) {
                Router.open(target, itemCommentVO.getSchemeUrl());
            }
        }

        // Always reports the event as handled.
        return true;
    }

    /**
     * Does nothing when no video plays; clearing both fields lets soloPlayFirstVisibleVideo start
     * a row again, even the same one.
     */
    private void stopPlayingView() {
        if (mPlayingVideoView != null) {
            mPlayer.stop();
            mPlayingVideoView.reset();

            mPlayingPos = -1;
            mPlayingVideoView = null;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager mgr = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = mgr.findFirstCompletelyVisibleItemPosition();
        int lastItem = mgr.findLastCompletelyVisibleItemPosition();
        // Only completely visible rows count: a video playing at position 5 with rows 6 to 9 fully
        // visible is stopped.
        if (mPlayingPos >= 0 && (mPlayingPos < firstItem || mPlayingPos > lastItem)) {
            stopPlayingView();
        }
    }

    /**
     * Scans the completely visible positions in order and returns the first whose media layout has
     * a video, or -1 if none does.
     */
    private int findFirstAvailablePlayerPos() {
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisibleItem = lm.findFirstCompletelyVisibleItemPosition();

        int lastVisibleItem = lm.findLastCompletelyVisibleItemPosition();
        int position = -1;
        for (int j = firstVisibleItem; j < lastVisibleItem + 1; j++) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(j);
            CommentMediaRecyclerLayout recyclerLayout = null;
            if (holder instanceof GoodsCommentViewHolder) {
                recyclerLayout = ((GoodsCommentViewHolder) holder).mCommentMediaRecyclerLayout;
            } else if (holder instanceof GoodsAppendCommentViewHolder) {
                recyclerLayout = ((GoodsAppendCommentViewHolder) holder).mCommentMediaRecyclerLayout;
            }

            if (recyclerLayout != null) {
                if (recyclerLayout.hasVideo()) {
                    position = j;
                    break;
                }
            }
        }
        return position;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Autoplay is checked only once scrolling stops, not on every scroll step.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 开始自动播放第一个能播的视频
            soloPlayFirstVisibleVideo();
        }
    }

    private void soloPlayFirstVisibleVideo() {
        int pos = findFirstAvailablePlayerPos();
        // A video already playing at the found position is left running instead of restarting.
        if (pos != -1 && mPlayingPos != pos) {
            if (mPlayingVideoView != null) { // 终止当前正在播放的
                stopPlayingView();
            }

            // 找到需要播放的view
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
            CommentMediaRecyclerLayout recyclerLayout = null;

            if (holder instanceof GoodsAppendCommentViewHolder) {
                recyclerLayout = ((GoodsAppendCommentViewHolder) holder).mCommentMediaRecyclerLayout;
            } else if (holder instanceof GoodsCommentViewHolder) {
                recyclerLayout = ((GoodsCommentViewHolder) holder).mCommentMediaRecyclerLayout;
            }

            if (recyclerLayout != null) { // 播放
                // Plays only when the network type is 1; otherwise nothing starts and mPlayingPos
                // stays -1, so the next idle scroll tries again.
                if (recyclerLayout.hasVideo() && NetworkUtil.getNetworkType() == 1) {
                    YXVideoView videoView = recyclerLayout.getVideoView();

                    // Created once, set to looping, and reused for every row; each row's view is
                    // bound to it before play.
                    if(mPlayer == null) {
                        mPlayer = PlayerFactory.create();
                        mPlayer.setMediaType(1);
                        mPlayer.setLooping(true);
                        mPlayer.init();
                    }
                    videoView.setPlayer(mPlayer);
                    mPlayer.setVideoPath(recyclerLayout.getVideoUrl(), true);
                    mPlayer.start();

                    // Recorded so onScrolled can stop this row when it is no longer fully visible.
                    mPlayingPos = pos;
                    mPlayingVideoView = videoView;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and the view reset before the player is released.
        stopPlayingView();
        if (mPlayer != null) {
            mPlayer.releasePlayer();
        }
        super.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-enables media clicks and rebinds like state in visible holders after the slider
        // returns.
        if (requestCode == REQUEST_CODE_PHOTO_BROWSE) {
            disableClick = false;
            target.updateLikeInVisibleViewHolder();
        }
    }
}
