/*
 * Builds and refreshes a scrolling explore feed of navigation, banner, topic and single-look rows,
 * and starts or stops inline video playback. A full refresh runs as a chain of requests:
 * requestAllData requests the navigation, and that response, success or failure, triggers the
 * manual recommendation request. That manual response rebuilds the list and schedules a delayed
 * check, which either loads the first automatic page or starts autoplay. Later automatic pages are
 * appended through onLoadMore and tracked with page, loading and has-more flags.
 * initRecyclerViewAdapter must run before any refresh, because the adapter is used without a null
 * check there.
 */
package com.netease.yanxuan.module.explore.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.synolor.ExploreNavModel;
import com.netease.yanxuan.httptask.synolor.ExploreNavRequest;
import com.netease.talnolor.httptask.synolor.FindNavVO;
import com.netease.talnolor.httptask.synolor.RecAutoIndexVO;
import com.netease.yanxuan.httptask.synolor.RecAutoRequest;
import com.netease.talnolor.httptask.synolor.RecAutoVO;
import com.netease.yanxuan.httptask.synolor.RecManualRequest;
import com.netease.talnolor.httptask.synolor.RecManualVO;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonFragmentPresenter;
import com.netease.yanxuan.module.explore.activity.ExploreMainFragment;
import com.netease.yanxuan.module.explore.adapter.ExploreMainAdapter;
import com.netease.yanxuan.module.explore.viewholder.ExploreBannerViewHolder;
import com.netease.yanxuan.module.explore.viewholder.ExploreNavigationViewHolder;
import com.netease.yanxuan.module.explore.viewholder.ExploreSingleLookViewHolder;
import com.netease.yanxuan.module.explore.viewholder.ExploreTopicCollectionViewHolder;
import com.netease.yanxuan.module.explore.viewholder.ExploreTopicCommonViewHolder;
import com.netease.yanxuan.module.explore.viewholder.ListAutoPlayHelper;
import com.netease.yanxuan.module.explore.viewholder.item.ExploreBannerVHItem;
import com.netease.yanxuan.module.explore.viewholder.item.ExploreNavigationVHItem;
import com.netease.yanxuan.module.explore.viewholder.item.ExploreSingleLookVHItem;
import com.netease.yanxuan.module.explore.viewholder.item.ExploreTopicCollectionVHItem;
import com.netease.yanxuan.module.explore.viewholder.item.ExploreTopicCommonVHItem;

import app.util.ToastUtils;
import app.util.HandlerUtil;

import common.adapter.ItemModel;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.network.ErrorHandler;

import app.autoplay.RecognitionTracker;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * Acts as the refresh and load-more listener and receives every HTTP response, telling requests
 * apart by the task class name.
 */
public class ExploreMainPresenter extends BaseFloatButtonFragmentPresenter<ExploreMainFragment> implements OnLoadMoreListener, OnRefreshListener {

    private ExploreMainAdapter mRecycleViewAdapter;
    /**
     * Null when the navigation request failed or returned fewer than TAB_COUNT_MIN entries;
     * otherwise it heads the list after a full refresh.
     */
    private ExploreNavigationVHItem mNaviVHItem;
    /**
     * Kept after display so load-more requests can exclude the topic ids already shown from the
     * manual data.
     */
    private List<RecManualVO> mAllManualData;

    /**
     * 表示列表数据
     */
    private List<ItemModel> mTAdapterItems = new ArrayList<>();

    /**
     * Handed to the adapter to map each item's view type key to the holder class that renders it.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;

    static {
        sViewHolders = new SparseArray<>();
        sViewHolders.put(16, ExploreNavigationViewHolder.class);
        sViewHolders.put(17, ExploreBannerViewHolder.class);
        sViewHolders.put(18, ExploreTopicCommonViewHolder.class);
        sViewHolders.put(19, ExploreTopicCollectionViewHolder.class);
        sViewHolders.put(20, ExploreSingleLookViewHolder.class);

    }

    /**
     * Incremented before each automatic request and decremented on failure, so a retry asks for
     * the same page: from 0, a load-more sends page 1, and a failure returns the index to 0.
     */
    private int mCurPageIndex = 0;
    private boolean mHasMore = false;
    /**
     * Set by requestAllData and consumed by loadManualContentItems, which clears the old list only
     * when it is true.
     */
    private boolean mIsTotalRefresh = false;
    /**
     * Blocks a second load-more while one automatic request is in flight.
     */
    private boolean mLoadingMore = false;
    //延迟检查时置位，加载更多返回后据此检查视频自动播放
    private boolean mNeedCheckAutoPlay;
    //全量刷新后的首次检查中，若数据条数不足则自动加载更多
    private boolean mNeedCheckLoadMore;

    private static final int DEFAULT_SIZE = 10;
    private static final int TAB_COUNT_MIN = 4;

    public ExploreMainPresenter(ExploreMainFragment target) {
        super(target);
    }

    /**
     * Adds rows without notifying the adapter; callers notify. Null entries are skipped, and a
     * topic becomes a collection row only when hasLookCollects is true and lookList is non-empty.
     */
    private void appendTopicList(List<TopicVO2> list) {
        if (!CollectionUtils.isEmpty(list)) {
            for (TopicVO2 vo : list) {
                if (vo == null) {
                    continue;
                }
                if (vo.hasLookCollects && !CollectionUtils.isEmpty(vo.lookList)) {
                    mTAdapterItems.add(new ExploreTopicCollectionVHItem(vo));
                } else {
                    mTAdapterItems.add(new ExploreTopicCommonVHItem(vo));
                }
            }
        }
    }

    /**
     * 将自动推荐的话题和单品追加到列表末尾
     */
    private void loadAutoContentItems(RecAutoIndexVO vo) {
        if (vo == null) {
            return;
        }

        // The server's flag decides whether onLoadMore will fetch further pages.
        mHasMore = vo.hasMore;
        int orgSize = mTAdapterItems.size();

        List<RecAutoVO> result = vo.result;
        if (result != null) {
            for (RecAutoVO autoVO : result) {
                if (autoVO == null) {
                    continue;
                }
                appendTopicList(autoVO.topics);
                if (autoVO.look != null) {
                    mTAdapterItems.add(new ExploreSingleLookVHItem(autoVO.look));
                }
            }
        }

        target.onRefreshCompleted(mHasMore);

        // Only the appended range is announced: with 12 rows before and 5 added, rows 12 to 16 are
        // inserted.
        int addCount = mTAdapterItems.size() - orgSize;
        if (addCount > 0) {
            mRecycleViewAdapter.notifyItemRangeInserted(orgSize, addCount);
        }
    }

    /**
     * Attaches an autoplay helper to the same recycler view and gives it to the adapter, which
     * uses it for autoPlayVisible and stopAllPlayback.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView recyclerView) {
        mRecycleViewAdapter = new ExploreMainAdapter(target.getActivity(), sViewHolders, mTAdapterItems);
        recyclerView.setAdapter(mRecycleViewAdapter);

        ListAutoPlayHelper listAutoPlayHelper = new ListAutoPlayHelper();
        listAutoPlayHelper.bind(recyclerView);
        mRecycleViewAdapter.setAutoPlayHelper(listAutoPlayHelper);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof FloatButton) {
            target.scrollToTop();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so login and logout events reach only a
        // live presenter.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * 网络请求失败统一处理
     */
    @Override
    public void onHttpErrorResponse(int requestType, String taskName, int code, String msg) {
        //1.请求导航
        if (TextUtils.equals(ExploreNavRequest.class.getName(), taskName)) {
            // A navigation failure is not shown to the user; the list continues without the
            // navigation row.
            mNaviVHItem = null;
            new RecManualRequest().queryArray(this);
            LogUtil.logError(getClass().getSimpleName(), "task:" + taskName + ", code=" + code + " errMsg=" + msg);
        } else {
            target.hideLoading();
            target.onRefreshCompleted(mHasMore);
            // The fourth argument is true only when the adapter has no rows, so existing content
            // stays visible on a failed load-more. Retry starts a full refresh.
            ErrorHandler.showError(target, code, msg, mRecycleViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    target.showLoading();
                    onRefresh();
                }
            });
            // A failed automatic page releases the load-more lock and rolls the page index back.
            if (TextUtils.equals(RecAutoRequest.class.getName(), taskName)) {
                mLoadingMore = false;
                mCurPageIndex--;
            }
            LogUtil.logError(getClass().getSimpleName(), "task:" + taskName + ", code=" + code + " errMsg=" + msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String taskName, Object res) {
        if (ExploreNavRequest.class.getName().equals(taskName)) {
            mNaviVHItem = null;
            if (res instanceof ExploreNavModel) {
                ExploreNavModel model = (ExploreNavModel) res;
                List<FindNavVO> navList = model.navList;
                // A navigation list with fewer than four entries is dropped, and the manual
                // request below still runs.
                if (navList != null && navList.size() >= TAB_COUNT_MIN) {
                    mNaviVHItem = new ExploreNavigationVHItem(model);
                }
            } else {
                LogUtil.logWarn(getClass().getSimpleName(), "unknown res for nav request");
            }
            new RecManualRequest().queryArray(this);
        } else if (RecManualRequest.class.getName().equals(taskName)) {
            if (res != null) {
                target.hideLoading();
                // The cast assumes the manual request yields a list of RecManualVO.
                mAllManualData = (List<RecManualVO>) res;
                loadManualContentItems(mAllManualData);
            }
        } else if (RecAutoRequest.class.getName().equals(taskName)) {
            if (res instanceof RecAutoIndexVO) {
                RecAutoIndexVO vo = (RecAutoIndexVO) res;
                loadAutoContentItems(vo);
            } else {
                LogUtil.logError(getClass().getSimpleName(), "no valid data when load more");
                target.onRefreshCompleted(mHasMore);
                // A response of the wrong type is treated like a failure: the page index is rolled
                // back.
                mCurPageIndex--;
            }
            mLoadingMore = false;

            // Set when the delayed check chose to load more instead of playing, so playback starts
            // once this page has arrived.
            if (mNeedCheckAutoPlay) {
                startAutoPlayVideoWhenNeed();
            }
            // A list holding only the navigation row has no content, so a hint toast is shown.
            if (mTAdapterItems.size() == 1 && mTAdapterItems.get(0) instanceof ExploreNavigationVHItem) {
                ToastUtils.showToastByResId(R.string.explore_page_list_no_content_hint);
            }

        }
    }

    @Override
    public void onLoadMore() {
        if (!mHasMore || mLoadingMore) {
            return;
        }
        // Pre-increment sends the next page number and stores it at once.
        requestMoreAutoData(++mCurPageIndex, DEFAULT_SIZE);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAllPlayVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is not visible skips the load and play check.
        if (target.isVisible()) {
            delayCheckLoadAndPlay();
        }
    }

    private void delayCheckLoadAndPlay() {
        // Runs 500 ms later on the main thread, after the list has been laid out.
        HandlerUtil.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {

                // Set first so that, if load-more is chosen, the automatic response starts
                // playback. startAutoPlayVideoWhenNeed clears it.
                mNeedCheckAutoPlay = true;
                // Only the first check after a full refresh may load more, because
                // checkNeedLoadMore clears the flag it depends on.
                if (mNeedCheckLoadMore && checkNeedLoadMore()) {
                    onLoadMore();
                } else {
                    startAutoPlayVideoWhenNeed();
                }
            }
        }, 500L);
    }

    private boolean checkNeedLoadMore() {
        mNeedCheckLoadMore = false;
        // Loads more when eight or fewer rows exist, e.g. navigation, one banner and five topics
        // make seven rows. A load in flight or a finishing page blocks it.
        return !mLoadingMore && !isFinishing() && mTAdapterItems.size() <= 8;
    }

    /**
     * 手动推荐数据中的话题id，加载更多时需排除这些id。
     */
    private List<String> getExceptIds(List<RecManualVO> mAllManualData) {

        // Ids of non-null manual topics are collected in order; duplicates are kept and a null
        // input gives an empty list.
        List<String> list = new ArrayList<>();
        if (mAllManualData != null) {
            for (int i = 0; i < mAllManualData.size(); i++) {
                List<TopicVO2> topics = mAllManualData.get(i).topics;
                if (!CollectionUtils.isEmpty(topics)) {
                    for (int i1 = 0; i1 < topics.size(); i1++) {
                        TopicVO2 vo2 = topics.get(i1);
                        if (vo2 != null) {
                            list.add(vo2.topicId);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * <p>展示导航、手动推荐的banner和话题内容</p>
     * <p>全量刷新时先清空列表</p>
     */
    private void loadManualContentItems(List<RecManualVO> manualData) {
        // A full refresh restarts paging at 0, drops old rows and assumes more automatic pages
        // exist until a response says otherwise.
        if (mIsTotalRefresh) {
            mIsTotalRefresh = false;
            mCurPageIndex = 0;
            mTAdapterItems.clear();
            mHasMore = true;
        }
        // The navigation row is added only to an empty list, so it sits at position 0 and later
        // appends leave it there.
        if (mTAdapterItems.size() == 0 && mNaviVHItem != null) {
            mTAdapterItems.add(mNaviVHItem);
        }

        if (manualData != null) {
            for (int i = 0; i < manualData.size(); i++) {
                RecManualVO manualVO = manualData.get(i);
                if (manualVO.findBanner != null) {
                    mTAdapterItems.add(new ExploreBannerVHItem(manualVO.findBanner));
                }

                appendTopicList(manualVO.topics);
            }
        }
        mIsTotalRefresh = false;

        // With rows present the error view is hidden, and a visible fragment schedules the delayed
        // load and play check.
        if (mTAdapterItems.size() > 0) {
            target.showErrorView(false);
            target.hideLoading();
            if (target.isVisible()) {
                delayCheckLoadAndPlay();
            }
        } else {
            // An empty result shows the full-page error with retry, the same handling as a request
            // failure on an empty list.
            ErrorHandler.showError(target, -902, null, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    target.showLoading();
                    onRefresh();
                }
            });
        }

        target.onRefreshCompleted(mHasMore);
        // A whole-data notify is needed because the list may have been cleared and rebuilt.
        mRecycleViewAdapter.notifyDataSetChanged();

    }

    /**
     * Logging in or out reloads the whole feed on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LogInEvent e) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent e) {
        onRefresh();
    }

    @Override
    public void onPageStatistics() {
        RecognitionTracker.trackRecognitionView();
    }

    @Override
    public void onRefresh() {
        requestAllData();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }

    public void refresh() {
        requestAllData();
    }

    private void requestAllData() {
        // Arms the clear-on-arrival step and the one-time load-more check, and releases any
        // load-more lock.
        mIsTotalRefresh = true;
        mNeedCheckLoadMore = true;
        mLoadingMore = false;
        // Playback stops before the rows are replaced.
        mRecycleViewAdapter.stopAllPlayback();

        ExploreNavRequest navRequest = new ExploreNavRequest();
        navRequest.query(this);
    }

    private void requestMoreAutoData(int curPageIndex, int defaultSize) {
        mLoadingMore = true;
        // Topics from the manual data are excluded so automatic pages do not repeat them.
        List<String> except = getExceptIds(mAllManualData);
        RecAutoRequest autoRequest = new RecAutoRequest(curPageIndex, defaultSize, except);
        autoRequest.query(this);

    }

    private void startAutoPlayVideoWhenNeed() {
        // Clearing the flag first means a pending check plays at most once, even when the page is
        // finishing.
        mNeedCheckAutoPlay = false;
        if (isFinishing()) {
            return;
        }
        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.autoPlayVisible();
        }
    }

    private void stopAllPlayVideo() {
        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.stopAllPlayback();
        }
    }

    private int getFirstTopicPosition() {
        // Gives 1 when the navigation row is present and 0 otherwise.
        return mNaviVHItem == null ? 0 : 1;
    }
}
