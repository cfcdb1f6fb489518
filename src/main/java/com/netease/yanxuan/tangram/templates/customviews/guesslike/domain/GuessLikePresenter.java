/*
 * Runs a paged recommendation feed for one tab. When the view is created, cached results are shown
 * at once if the cache holds raw data; otherwise a request is sent and a loading state is shown.
 * Network responses are merged into the controller and then pushed to a feed view that is built on
 * first use. The feed view calls back into onLoadMoreData for later pages. A refresh event resets
 * the controller and requests again, and mRefreshPageFlag tells the next delivered batch whether
 * it starts a refresh.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import android.content.Context;
import android.view.View;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.tmall.wireless.tangram.TangramEngine;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.tangram.parser.IndexDataLoader;
import app.tangram.promo.HomeTangramManager;
import app.tangram.tac.IndexTacController;
import app.tangram.tac.request.RcmdTacRequest;
import app.util3.ResourceUtil;
import app.home.feed.tangram.TangramFeedView;
import com.netease.yanxuan.application.AppContext;
import com.netease.hearttouch.hthttp.HttpCallback;

import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import org.json.JSONArray;

@Deprecated
public class GuessLikePresenter extends BaseFragmentPresenter<GuessLikePagerFragment> implements ResponseCallback, HttpCallback, HomeTangramManager.LoadMoreListener {
    public int tabId = 0;

    /**
     * Marks a cache replay, so the success path renders the data but skips merging it back into
     * the controller.
     */
    public static final int CACHED_DATA_TID = -10086;
    public HTRefreshRecyclerView mContent;
    public TangramFeedView mRecommendTangramHelper;
    public GuessLikePagerFragment mFragment;
    public IndexTacController mDataRepo;
    public TangramEngine mEngine = null;
    //用于判断是否进行页面的刷新
    public boolean mRefreshPageFlag = true;
    /**
     * Guards against registering twice when onCreateView runs again for the same presenter;
     * onDestroy sets it back to true.
     */
    public boolean unRegisted = true;

    public GuessLikePresenter(GuessLikePagerFragment target, int tabId) {
        super(target);
        this.tabId = tabId;
        buildEngine(target.getContext());
    }

    private void buildEngine(Context context) {
        mEngine = HomeTangramManager.buildEngine(context);
        mDataRepo = new IndexTacController(mEngine);
        mDataRepo.bindView(mContent);
    }

    public void onCreateView(GuessLikePagerFragment fragment, HTRefreshRecyclerView content) {
        if (unRegisted) {
            EventBusManager.getDefault().register(this);
            unRegisted = false;
        }
        this.mFragment = fragment;
        this.mContent = content;
        mDataRepo.bindView(mContent);
        IndexTacRcmdRetVO cachedIndexTacRetVo = mDataRepo.getRcmdCache();
        // The cache counts only when it holds the raw list, because the parsed list is always
        // rebuilt from that raw data.
        boolean hasLink = cachedIndexTacRetVo != null && cachedIndexTacRetVo.originRcmdDataList != null;
        if (hasLink) {
            //返回缓存的数据
            cachedIndexTacRetVo.indexRcmdDataList = IndexDataLoader.decorate(mEngine.parseData(cachedIndexTacRetVo.originRcmdDataList));
            setupTangramHelper();
            // Sends the cache through the normal success path with the sentinel tid, so the
            // rendering logic stays in one place.
            onHttpSuccessResponse(CACHED_DATA_TID, RcmdTacRequest.class.getName(), cachedIndexTacRetVo.clone());
        } else {
            // The page index is set from tabId only here, on the path with no cache.
            mDataRepo.setPageIndex(tabId);
            mDataRepo.requestRcmd(this);
            this.mFragment.showLoading();
        }
    }

    private void setupTangramHelper() {
        // Built once; later calls reuse the same view, so its setup runs only on the first success
        // or cache hit.
        if (mRecommendTangramHelper == null) {
            mRecommendTangramHelper = new TangramFeedView();
            mRecommendTangramHelper.setEngine(mEngine);
            mRecommendTangramHelper.initFeed(AppContext.getContext());
            mRecommendTangramHelper.bindRefreshView(mContent);
            mRecommendTangramHelper.setLoadMoreListener(this); //这一行是必须的，加载更多动作由presenter执行
            mRecommendTangramHelper.updateLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        EventBusManager.getDefault().unregister(this);
        unRegisted = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuessLikeRefreshEvent refreshEvent) {
        mRefreshPageFlag = true;
        // Clears the controller's paging state before requesting, so the response is merged into
        // an empty result set.
        mDataRepo.resetAll();
        mDataRepo.requestRcmd(this);
        // Shows the full loading view only when there is no feed yet or the feed cannot load more.
        if (mRecommendTangramHelper == null || !mRecommendTangramHelper.canLoadMore()) {
            mFragment.showLoading();
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String resName, int errCode, String msg) {
        mFragment.hideLoading();
        // With a feed that can load more, the error is shown without a retry listener and
        // load-more is re-enabled; otherwise a full error view retries through the refresh path.
        if (mRecommendTangramHelper != null && mRecommendTangramHelper.canLoadMore()) {
            NetworkErrorHandler.handleErrorWithView(mFragment, errCode, msg, false, null);
            mRecommendTangramHelper.updateLoadMore(true);
        } else {
            NetworkErrorHandler.handleErrorWithMargins(mFragment, errCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventMainThread(new GuessLikeRefreshEvent());
                }
            }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_error_view_margin_bottom) * 2);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String resName, Object jsonObj) {
        if (RcmdTacRequest.class.getName().equals(resName)) {
            // Loading is hidden before the payload type check, so an unexpected payload still
            // clears the spinner.
            mFragment.hideLoading();
            if (!(jsonObj instanceof IndexTacRcmdRetVO)) {
                return;
            }
            final IndexTacRcmdRetVO retVO = (IndexTacRcmdRetVO) jsonObj;
            if (tid != CACHED_DATA_TID) {
                mDataRepo.mergeRcmd(retVO.clone());
            }
            setupTangramHelper();
            mRecommendTangramHelper.setCards(retVO.indexRcmdDataList,
                    retVO.originRcmdDataList,
                    mDataRepo.hasMoreRcmd(), mRefreshPageFlag);
            // Cleared after the first delivered batch, so load-more pages pass false until the
            // next refresh event.
            mRefreshPageFlag = false;
        }
    }

    @Override
    public void onLoadMoreData() {
        // Load-more repeats the same request, and the controller decides which page comes next.
        mDataRepo.requestRcmd(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws the existing feed each time the tab becomes visible, if a feed has been built.
        if (isVisibleToUser) {
            if (mRecommendTangramHelper != null) {
                mRecommendTangramHelper.refresh();
            }
        }
    }
}
