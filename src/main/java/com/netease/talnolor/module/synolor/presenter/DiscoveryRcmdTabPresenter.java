/*
 * Drives a tab that shows a recycler list of recommendation modules and plays videos in it
 * automatically. A refresh requests manual data, which replaces the shared tAdapterItems list with
 * a banner and module items followed by a bottom trigger item. Each load-more requests a page of
 * auto data and appends module and look items after what is already there. Both responses reach
 * onHttpSuccessResponse, which tells them apart by the url string. The AutoPlayHelper is created
 * lazily and scans tAdapterItems against the recycler view to start or stop videos on scroll,
 * visibility and lifecycle changes. A RecognitionTracker receives the adapter's events.
 */
package com.netease.talnolor.module.synolor.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.synolor.FindBannerVO2;
import com.netease.talnolor.httptask.synolor.LookVO;
import com.netease.talnolor.httptask.synolor.RecAutoIndexVO;
import com.netease.talnolor.httptask.synolor.RecAutoVO;
import com.netease.talnolor.httptask.synolor.RecManualVO;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.httptask.synolor.RecAutoRequest;
import com.netease.yanxuan.httptask.synolor.RecManualRequest;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.synolor.activity.DiscoveryRcmdTabFragment;
import com.netease.yanxuan.module.synolor.viewholder.banner.AdBannerViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.banner.item.AdBannerViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.look.LookCommentViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.look.LookReadCountViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.look.NewLookViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.look.item.LookCommentItem;
import com.netease.yanxuan.module.synolor.viewholder.look.item.LookReadCountItem;
import com.netease.yanxuan.module.synolor.viewholder.look.item.NewLookViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.LookCollectionViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.item.LookCollectionViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.more.SyreNexTriggerViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.more.item.SyreNexTriggerItem;
import com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.NewScreeningRoomViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.item.NewScreeningRoomViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SelectMasterViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SpRcmdViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.YXHomeViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.SelectMasterViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.SpRcmdViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.YXHomeViewHolderItem;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import events.EventNotifier;
import analytics.EventTracker;
import app.autoplay.AutoPlayHelper;
import app.autoplay.RecognitionTracker;
import app.autoplay.SingleLookListener;
import app.autoplay.SingleLookState;
import app.network.ErrorHandler;
import app.util.HandlerUtil;
import app.util3.CollectionUtils;
import callback2.OnDismissedCallback;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryRcmdTabPresenter extends BaseFloatButtonFragmentPresenter<DiscoveryRcmdTabFragment> implements OnLoadMoreListener, OnRefreshListener, EventNotifier, SingleLookListener {
    private TRecycleViewAdapter recycleViewAdapter;
    /**
     * Page index of the last auto request. resetStatus sets it to 0 and onLoadMore increments it
     * before requesting, so the first load-more after a refresh asks for page 1. A failed page is
     * not rolled back, so the next load-more asks for the following page.
     */
    private int currentPage = 0;
    /**
     * Taken from each auto response and passed to target.setRefreshCompleted.
     */
    private boolean hasMore = false;
    /**
     * Set by refreshWholeRecyclerViewData and cleared once manual items are rebuilt. The manual
     * error path reads it to choose between a retryable error and a plain one.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private static final int DEFAULT_SIZE = 10;

    /**
     * mIsHttpDataSuccess 推荐Tab 人工数据是否请求成功
     */
    private boolean mIsHttpDataSuccess;

    /**
     * Running number handed to each module item as it is added. It rises only when an item is
     * actually created and returns to 1 in resetStatus, so the numbering continues from manual
     * items into the appended auto pages.
     */
    private int mCurrentModuleSequence = 1;

    /**
     * Single list behind the adapter. Items are added or cleared here and then
     * notifyDataSetChanged is called; the autoplay helper reads the same list.
     */
    private List<ItemModel> tAdapterItems = new ArrayList<>();
    /**
     * Static map from integer view-type keys to holder classes, built once for all instances and
     * handed to each TRecycleViewAdapter.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;

    /**
     * Look state from the most recent auto entry that carried a look. Each new look replaces it,
     * so onResume notifies only the latest one.
     */
    private SingleLookState mLookModel;

    //热门推荐 人工数据
    private List<RecManualVO> mAllManualData;

    private RecognitionTracker mStatistics = new RecognitionTracker();

    /**
     * 自动播放视频控制
     */
    private AutoPlayHelper mPlayController;

    static {
        sViewHolders = new SparseArray<>();
        sViewHolders.put(65305, AdBannerViewHolder.class);
        sViewHolders.put(65312, NewScreeningRoomViewHolder.class);
        sViewHolders.put(65314, SpRcmdViewHolder.class);
        sViewHolders.put(65315, SelectMasterViewHolder.class);
        sViewHolders.put(65318, YXHomeViewHolder.class);
        sViewHolders.put(65316, LookCollectionViewHolder.class);
        sViewHolders.put(40, SyreNexTriggerViewHolder.class);
        sViewHolders.put(21, TagSpaceViewHolder.class);
        sViewHolders.put(65304, LookCommentViewHolder.class);
        sViewHolders.put(65303, NewLookViewHolder.class);
        sViewHolders.put(39, LookReadCountViewHolder.class);
    }

    public DiscoveryRcmdTabPresenter(DiscoveryRcmdTabFragment target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Stops every video in the list when the fragment stops. Nothing happens if autoplay has never
     * been started.
     */
    @Override
    public void onStop() {
        if (mPlayController != null) {
            mPlayController.stopAllVideos(target.getRecyclerView().getRecyclerView(), tAdapterItems, true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads only when the list is empty, so a presenter that already holds items does not
        // request again.
        if (tAdapterItems == null || tAdapterItems.size() < 1) {
            //没有数据
            target.showProgress();
            refreshWholeRecyclerViewData();

            mStatistics.setLabel(target.getChildTabName());
        }
    }

    /**
     * Clears the list and tracker and restarts paging and numbering; only the manual rebuild calls
     * it, so auto pages always append.
     */
    private void resetStatus() {
        currentPage = 0;
        tAdapterItems.clear();
        mStatistics.reset();
        mCurrentModuleSequence = 1;
    }

    /**
     * 添加各个模块
     */
    private void addModules(List<TopicVO2> topics) {
        // A null or empty topic list adds nothing.
        if (CollectionUtils.isEmpty(topics)) {
            return;
        }

        for (int j = 0; j < topics.size(); j++) {
            TopicVO2 moduleData = topics.get(j);
            if (moduleData == null) {
                continue;
            }

            // Styles 0 to 3 each add a module item plus a spacer. Style 4 needs at least five
            // looks, and other styles add nothing. For example, styles [0, 4 with 3 looks, 1]
            // starting at sequence 1 add home(1), spacer, rcmd(2), spacer.
            switch (moduleData.style) {
                case 0:
                    tAdapterItems.add(new YXHomeViewHolderItem(moduleData, mCurrentModuleSequence++));
                    tAdapterItems.add(new TagSpaceViewHolderItem());
                    break;
                case 1:
                    tAdapterItems.add(new SpRcmdViewHolderItem(moduleData, mCurrentModuleSequence++));
                    tAdapterItems.add(new TagSpaceViewHolderItem());
                    break;
                case 2:
                    tAdapterItems.add(new SelectMasterViewHolderItem(moduleData, mCurrentModuleSequence++));
                    tAdapterItems.add(new TagSpaceViewHolderItem());
                    break;
                case 3:
                    tAdapterItems.add(new NewScreeningRoomViewHolderItem(moduleData, mCurrentModuleSequence++));
                    tAdapterItems.add(new TagSpaceViewHolderItem());
                    break;
                case 4:
                    // 至少5条时才展示合集模块
                    if (!CollectionUtils.isEmpty(moduleData.lookList) && moduleData.lookList.size() >= 5) {
                        tAdapterItems.add(new LookCollectionViewHolderItem(moduleData, mCurrentModuleSequence++));
                        tAdapterItems.add(new TagSpaceViewHolderItem());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Gathers the topicId of every non-null topic across all manual entries, duplicates included,
     * so that page 1 of auto data can exclude them.
     */
    private List<String> getExceptIds(List<RecManualVO> manualVos) {
        List<String> tmp = new ArrayList<>();
        for (int i = 0; i < manualVos.size(); i++) {
            List<TopicVO2> topics = manualVos.get(i).topics;
            if (!CollectionUtils.isEmpty(topics)) {
                for (int j = 0; j < topics.size(); j++) {
                    TopicVO2 moduleData = topics.get(j);
                    if (moduleData == null) {
                        continue;
                    }
                    tmp.add(moduleData.topicId);
                }
            }
        }
        return tmp;
    }

    /**
     * 刷新整页数据，重新请求人工推荐数据
     */
    public void refreshWholeRecyclerViewData() {
        // Marks the request as a refresh, not a load-more, before asking for manual data; the
        // error handler relies on isRefresh.
        isLoadMore = false;
        isRefresh = true;
        loadManualData();
    }

    /**
     * 加载推荐列表
     */
    public void loadManualData() {
        RecManualRequest discoveryRcmdIndexRequest = new RecManualRequest();
        discoveryRcmdIndexRequest.queryArray(this);
    }

    /**
     * Only page 1 sends the exclusion list built from the last manual response; later pages send
     * an empty list.
     */
    public void loadAutoData(int pageIndex, int pageSize) {
        List<String> exceptIds = new ArrayList<>();
        if (pageIndex == 1) {
            exceptIds = getExceptIds(mAllManualData);
        }
        RecAutoRequest recommendTabPageRequest = new RecAutoRequest(pageIndex, pageSize, exceptIds);
        recommendTabPageRequest.query(this);
    }

    /**
     * 可见性变化时调用，不可见时停止所有视频播放
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // Acts only when the tab becomes invisible and has items; becoming visible does not
        // restart playback here.
        if (!isVisible && mPlayController != null) {
            if (target.getRecyclerView() != null && tAdapterItems.size() > 0) {
                mPlayController.stopAllVideos(target.getRecyclerView().getRecyclerView(), tAdapterItems, true);
            }
        }
    }

    /**
     * 用于fragment隐藏时停止视频播放
     */
    public void fragmentHidden() {
        if (mPlayController != null) {
            mPlayController.stopAllVideos(target.getRecyclerView().getRecyclerView(), tAdapterItems, true);
        }
    }

    @Override
    public void onRefresh() {
        refreshWholeRecyclerViewData();
    }

    @Override
    public void onLoadMore() {
        // Paging state changes before the request is made, so a response is handled against the
        // new page number.
        isLoadMore = true;
        currentPage++;
        loadAutoData(currentPage, DEFAULT_SIZE);
    }

    /**
     * 横向翻页选中时尝试播放视频
     */
    public void horizonScrollPageSelected(HTRefreshRecyclerView refreshRecyclerView) {
        // Ignores its argument and re-runs the same check as a scroll stopping.
        tryToPlayVideo();
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object model) {
        // Progress is hidden for both request kinds before the url decides which branch handles
        // the model.
        target.hideProgress();
        if (RecManualRequest.class.getName().equals(url)) {
            List<RecManualVO> vos = (List<RecManualVO>) model;
            mAllManualData = vos;
            mIsHttpDataSuccess = true;
            // An empty or null manual list leaves the existing items, the refresh state and the
            // views untouched; autoplay is still scheduled and the success flag is still set.
            if (!CollectionUtils.isEmpty(vos)) {
                target.showErrorView(false);
                target.setEmptyViewVisible(false);
                transformDataToManualItem(vos);
            }
            // 自动播放延迟500ms
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    startAutoPlayVideoWhenNeed();
                }
            }, 500L);
        } else if (RecAutoRequest.class.getName().equals(url) && model instanceof RecAutoIndexVO) {
            // Auto responses are handled only when the model is a RecAutoIndexVO; any other model
            // is ignored.
            RecAutoIndexVO autoDatas = (RecAutoIndexVO) model;
            transformDataToAutoItem(autoDatas);
        }
    }

    /**
     * Runs from the 500 ms delayed task, after transformDataToManualItem has rebuilt the list and
     * notified the adapter. It starts the first visible video using a new helper.
     */
    private void startAutoPlayVideoWhenNeed() {
        if (null == mPlayController) {
            mPlayController = new AutoPlayHelper();
        }

        mPlayController = new AutoPlayHelper();
        mPlayController.playFirstVisible(target.getRecyclerView().getRecyclerView(), tAdapterItems);
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int errorCode, String msg) {
        //判断是否是推荐tab人工数据接口异常
        if (TextUtils.equals(RecManualRequest.class.getName(), url)) {
            target.hideProgress();
            target.setRefreshCompleted(false);
            mIsHttpDataSuccess = false;
            //根据下拉刷新判断是否显示下层页面
            if (isRefresh) {
                // During a refresh the error is shown with the retry flag set only when the
                // adapter holds no items. The retry shows progress again and repeats the full
                // refresh.
                ErrorHandler.showError(target, errorCode, msg, recycleViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.showProgress();
                        onRefresh();
                    }
                });
            } else {
                ErrorHandler.showError(target, errorCode, msg, false, null);
            }
        } else {
            // Auto-page failures pass true, the same flag that a successful auto page passes as
            // hasMore, and show a plain error with no retry.
            target.setRefreshCompleted(true);
            ErrorHandler.showError(target, errorCode, msg, false, null);
        }
    }

    @Override
    public void onPageStatistics() {
        // Records the recognition view through the static call, then flushes tasks the tracker has
        // queued.
        RecognitionTracker.trackRecognitionView();
        mStatistics.runPendingTasks();
    }

    @Override
    public boolean onEventNotify(String method, View v, int position, Object... values) {
        // Every adapter event goes to the tracker together with whether the page is currently
        // visible, and is reported as handled.
        mStatistics.handleEvent(method, EventTracker.getInstance().isPageVisible(target), values);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof FloatButton) {
            target.scrollToTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the helper; scroll, page-selection and look callbacks create a fresh one on
        // demand.
        if (mPlayController != null) {
            mPlayController = null;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // 滑动停止时检测视频自动播放
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Only the idle state triggers the check, so intermediate scroll states never start or
            // stop videos.
            if (null == mPlayController) {
                mPlayController = new AutoPlayHelper();
            }
            mPlayController.onScrollIdle(recyclerView, state, tAdapterItems);
        }
    }

    public boolean isHttpDataSuccess() {
        return mIsHttpDataSuccess;
    }

    public void tryToPlayVideo() {
        if (null == mPlayController) {
            mPlayController = new AutoPlayHelper();
        }
        // Passes 0, the value of RecyclerView.SCROLL_STATE_IDLE, to mimic a scroll coming to rest.
        mPlayController.onScrollIdle(target.getRecyclerView().getRecyclerView(), 0, tAdapterItems);
    }

    @Override
    public void onSingleLookChanged() {
        if (null == mPlayController) {
            mPlayController = new AutoPlayHelper();
        }
        // Passes false where the lifecycle and visibility stops pass true.
        mPlayController.stopAllVideos(target.getRecyclerView().getRecyclerView(), tAdapterItems, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the last look state created from auto data is told about the resume.
        if (null != mLookModel && null != mLookModel.discoveryListener) {
            mLookModel.discoveryListener.onDiscoveryResume();
        }
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView refreshRecyclerView) {
        // Must run before any response arrives, because both transform methods and the manual
        // error path call recycleViewAdapter. Registering this presenter as listener routes item
        // events into onEventNotify.
        recycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, tAdapterItems);
        recycleViewAdapter.setEventListener(this);
        refreshRecyclerView.setAdapter(recycleViewAdapter);
    }

    private void transformDataToManualItem(List<RecManualVO> datas) {
        // Manual data always rebuilds from scratch. For one entry with a banner and a style 0
        // topic the list becomes spacer, banner(1), spacer, home(2), spacer, trigger.
        resetStatus();
        tAdapterItems.add(new TagSpaceViewHolderItem());
        for (int i = 0; i < datas.size(); i++) {
            FindBannerVO2 bannerData = datas.get(i).findBanner;
            if (null != bannerData) {
                tAdapterItems.add(new AdBannerViewHolderItem(bannerData, mCurrentModuleSequence++));
                tAdapterItems.add(new TagSpaceViewHolderItem());
            }
            addModules(datas.get(i).topics);
        }
        //末尾添加底部触发悬浮面板tips
        tAdapterItems.add(new SyreNexTriggerItem(target));
        // Always passes true after a manual rebuild, then clears isRefresh before the adapter is
        // notified.
        target.setRefreshCompleted(true);
        isRefresh = false;
        recycleViewAdapter.notifyDataSetChanged();
    }

    private void transformDataToAutoItem(RecAutoIndexVO dataVO) {
        // Items are appended after the trigger item added by the manual rebuild. Topics come first
        // in each entry, followed by comment, look, read-count and spacer items when a look is
        // present.
        for (RecAutoVO ra : dataVO.result) {
            if (ra == null) {
                continue;
            }
            addModules(ra.topics);
            LookVO look = ra.look;
            if (null != look) {
                // The look state registers this presenter so a change calls onSingleLookChanged,
                // which stops the videos in the list.
                mLookModel = new SingleLookState(look);
                mLookModel.singleLookListener = this;

                tAdapterItems.add(new LookCommentItem(mLookModel));

                tAdapterItems.add(new NewLookViewHolderItem(mLookModel, mCurrentModuleSequence++));

                tAdapterItems.add(new LookReadCountItem(ra.look));
                tAdapterItems.add(new TagSpaceViewHolderItem());
            }

        }
        // The latest page decides whether more pages can load.
        hasMore = dataVO.hasMore;
        target.setRefreshCompleted(hasMore);

        recycleViewAdapter.notifyDataSetChanged();
    }

    public void triggerBottomSyreNex(RecyclerView view) {
        // Asks the target's scroll helper to load panel data only when the target, the view and
        // its layout manager are all present.
        if ((OnDismissedCallback) target != null && view != null && view.getLayoutManager() != null) {
            target.getScrollHelper().loadPanelData();
        }
    }
}
