/*
 * Presenter for one ordinary discovery tab: it requests pages of topics for the tab held in
 * mFindTab, turns each topic into list rows by its style, and feeds them to a RecyclerView adapter
 * built from the static view-type table. A refresh asks for page 1 and, once it succeeds, clears
 * the rows, the module counter and the statistics; load-more asks for the next page and appends to
 * the rows. The list tAdapterItems is shared by the adapter and the autoplay helper, which starts
 * videos after data arrives or scrolling stops, and stops them when the tab is hidden, stopped or
 * made invisible. getPageData must run before onActivityCreated, since every request reads
 * mFindTab.tabId.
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
import com.netease.talnolor.httptask.synolor.FindTab;
import com.netease.talnolor.httptask.synolor.NormalTabDataModel;
import com.netease.yanxuan.httptask.synolor.TabDataRequest;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.synolor.activity.DiscoveryNormalTabFragment;
import com.netease.yanxuan.module.synolor.viewholder.banner.AdBannerViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.look.LookCommentViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.look.NewLookViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.LookCollectionViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.item.LookCollectionViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.more.SyreNexTriggerViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.NewScreeningRoomViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.newscreeningroom.item.NewScreeningRoomViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SelectMasterViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SpRcmdViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.YXHomeViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.SelectMasterViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.SpRcmdViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.synolor.item.YXHomeViewHolderItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.util.HandlerUtil;
import app.util3.CollectionUtils;
import app.network.ErrorHandler;
import app.autoplay.AutoPlayHelper;
import app.autoplay.RecognitionTracker;
import analytics.EventTracker;
import common.adapter.ItemModel;
import events.EventNotifier;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryNormalTabPresenter extends BaseFloatButtonFragmentPresenter<DiscoveryNormalTabFragment> implements OnLoadMoreListener, OnRefreshListener, EventNotifier {
    /**
     * Page size sent with every tab request.
     */
    private static final int DEFAULT_SIZE = 10;
    /**
     * Maps each view-type id to its holder class; it is static, so all instances share it, and it
     * is handed to every adapter built here.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<>();
    private TRecycleViewAdapter recycleViewAdapter;
    private List<ItemModel> tAdapterItems = new ArrayList<>();
    /**
     * Last page requested. It is 0 until the first refresh succeeds; resetStatus then sets it to
     * 1, so the first load-more asks for page 2.
     */
    private int currentPage = 0;
    private boolean hasMore = false;
    /**
     * Set by refreshWholeRecyclerViewData and cleared once a response becomes rows; it decides
     * whether a response replaces or appends rows, and which error path runs.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Running 1-based position given to each module row; it grows only for rows actually added and
     * returns to 1 on refresh.
     */
    private int mModuleSequence = 1;
    private RecognitionTracker mStatistics = new RecognitionTracker();
    private AutoPlayHelper mPlayController;
    private FindTab mFindTab;
    //是否请求数据成功
    private boolean mIsHttpDataSuccess;

    static {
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
    }


    public DiscoveryNormalTabPresenter(DiscoveryNormalTabFragment target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing to stop if autoplay never started.
        if (mPlayController != null) {
            mPlayController.stopAllVideos(target.getRecyclerView().getRecyclerView(), tAdapterItems, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayController != null) {
            mPlayController = null;
        }
    }

    /**
     * Only stores the tab; no request is sent here.
     */
    public void getPageData(FindTab tab) {
        this.mFindTab = tab;
    }

    public boolean isHttpDataSuccess() {
        return mIsHttpDataSuccess;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stops videos only when the tab turns invisible and there is a view and at least one row
        // to search.
        if (!isVisibleToUser && mPlayController != null && target.getRecyclerView() != null && tAdapterItems.size() > 0) {
            mPlayController.stopAllVideos(target.getRecyclerView().getRecyclerView(), tAdapterItems, true);
        }
    }


    /**
     * 停止当前正在播放的视频
     */
    public void fragmentHidden() {
        if (mPlayController != null) {
            mPlayController.stopAllVideos(target.getRecyclerView().getRecyclerView(), tAdapterItems, true);
        }
    }

    public void horizonScrollPageSelected(HTRefreshRecyclerView recyclerView) {
        tryToPlayVideo();
    }

    public void tryToPlayVideo() {
        if (mPlayController == null) {
            mPlayController = new AutoPlayHelper();
        }
        // Acts as though scrolling had just stopped.
        mPlayController.onScrollIdle(target.getRecyclerView().getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE, tAdapterItems);
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView refreshRecyclerView) {
        // The adapter reads tAdapterItems directly, so later adds and clears on that list show up
        // after notifyDataSetChanged.
        recycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, tAdapterItems);
        // Row events come back through onEventNotify for statistics.
        recycleViewAdapter.setEventListener(this);
        refreshRecyclerView.setAdapter(recycleViewAdapter);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (mPlayController == null) {
            mPlayController = new AutoPlayHelper();
        }
        mPlayController.onScrollIdle(recyclerView, newState, tAdapterItems);
    }

    public void refreshWholeRecyclerViewData() {
        isLoadMore = false;
        isRefresh = true;
        // A refresh always asks for page 1; currentPage is reset only when the response succeeds.
        TabDataRequest request = new TabDataRequest(mFindTab.tabId, 1, DEFAULT_SIZE);
        request.query(this);
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // Incremented before the request; a failed load-more decrements it again, so the same page
        // is asked for next time.
        currentPage++;
        TabDataRequest request = new TabDataRequest(mFindTab.tabId, currentPage, DEFAULT_SIZE);
        request.query(this);
    }

    @Override
    public void onRefresh() {
        refreshWholeRecyclerViewData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when no rows exist yet; a recreated view that kept its rows skips the
        // request.
        if (tAdapterItems == null || tAdapterItems.size() < 1) {
            target.showLoading();
            refreshWholeRecyclerViewData();
            mStatistics.setLabel(mFindTab.tabName);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorCode, String msg) {
        target.hideLoading();
        // Only tab-data requests are handled here; the url argument is compared with the request
        // class name.
        if (TextUtils.equals(TabDataRequest.class.getName(), url)) {
            target.setRefreshCompleted(false);
            mIsHttpDataSuccess = false;
            if (isRefresh) {
                // The retry listener shows loading again and reruns a full refresh; the fourth
                // argument passes whether the list currently shows no rows.
                ErrorHandler.showError(target, errorCode, msg, recycleViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.showLoading();
                        onRefresh();
                    }
                });
            } else {
                // A load-more failure shows the error with no retry and rolls the page back.
                // Example: at page 2, load-more moves to 3, fails, and returns to 2.
                ErrorHandler.showError(target, errorCode, msg, false, null);
                currentPage--;
            }
        }
    }

    @Override
    public boolean onEventNotify(String channelName, View view, int eventCode, Object... args) {
        // Passes row events to the tracker along with whether the page is currently visible.
        mStatistics.handleEvent(channelName, EventTracker.getInstance().isPageVisible(target), args);
        return false;
    }

    @Override
    public void onPageStatistics() {
        mStatistics.runPendingTasks();
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object result) {
        target.hideLoading();
        if (TabDataRequest.class.getName().equals(url) && (result instanceof NormalTabDataModel)) {
            NormalTabDataModel response = (NormalTabDataModel) result;
            // Marked true even when the result list is empty.
            mIsHttpDataSuccess = true;
            if (!CollectionUtils.isEmpty(response.result)) {
                target.showErrorView(false);
                target.setEmptyViewVisible(false);
                transformTabDataItem(response);
                // The 500 ms delay gives the RecyclerView time to lay out the rows just bound
                // before looking for the first visible video.
                HandlerUtil.postDelayedOnMain(new Runnable() {
                    @Override
                    public void run() {
                        startAutoPlayVideoWhenNeed();
                    }
                }, 500);
            } else {
                // An empty page ends refreshing with no more to load; the rows already shown stay
                // as they are.
                target.setRefreshCompleted(false);
            }
        }
    }

    private void startAutoPlayVideoWhenNeed() {
        if (mPlayController == null) {
            mPlayController = new AutoPlayHelper();
        }
        // a fresh controller is used for each autoplay start
        mPlayController = new AutoPlayHelper();
        // Starts the first video that is visible in the list.
        mPlayController.playFirstVisible(target.getRecyclerView().getRecyclerView(), tAdapterItems);
    }

    private void transformTabDataItem(NormalTabDataModel model) {
        // A refresh replaces all rows; load-more appends after the existing ones.
        if (isRefresh) {
            resetStatus();
        }
        hasMore = model.hasMore;
        List<TopicVO2> items = model.result;
        // Each page starts with a spacer row, so an appended page is set apart from the one
        // before.
        tAdapterItems.add(new TagSpaceViewHolderItem());
        addModules(items);
        target.setRefreshCompleted(hasMore);
        isRefresh = false;
        recycleViewAdapter.notifyDataSetChanged();
    }

    private void addModules(List<TopicVO2> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            TopicVO2 topic = items.get(i);
            if (topic != null) {
                // Each known style adds its module row and then a spacer. Example: styles [2, 4
                // with three looks, 7] add SelectMaster with sequence 1 and a spacer; the other
                // two add nothing.
                switch (topic.style) {
                    case 4:
                        // A look collection needs at least five looks; a shorter one is dropped
                        // and uses no sequence number.
                        if (!CollectionUtils.isEmpty(topic.lookList) && topic.lookList.size() >= 5) {
                            tAdapterItems.add(new LookCollectionViewHolderItem(topic, mModuleSequence++));
                            tAdapterItems.add(new TagSpaceViewHolderItem());
                        }
                        break;
                    case 2:
                        tAdapterItems.add(new SelectMasterViewHolderItem(topic, mModuleSequence++));
                        tAdapterItems.add(new TagSpaceViewHolderItem());
                        break;
                    case 3:
                        tAdapterItems.add(new NewScreeningRoomViewHolderItem(topic, mModuleSequence++));
                        tAdapterItems.add(new TagSpaceViewHolderItem());
                        break;
                    case 1:
                        tAdapterItems.add(new SpRcmdViewHolderItem(topic, mModuleSequence++));
                        tAdapterItems.add(new TagSpaceViewHolderItem());
                        break;
                    case 0:
                        tAdapterItems.add(new YXHomeViewHolderItem(topic, mModuleSequence++));
                        tAdapterItems.add(new TagSpaceViewHolderItem());
                        break;
                    // Unknown styles are skipped without a row or a sequence number.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Runs only when a refresh response arrives, so a failed refresh keeps the old rows.
     */
    private void resetStatus() {
        currentPage = 1;
        tAdapterItems.clear();
        mModuleSequence = 1;
        mStatistics.reset();
    }

    @Override
    public void onClick(View v) {
        // Only the float button scrolls the list back to the top.
        if (v instanceof FloatButton) {
            target.scrollToTop();
        }
    }
}
