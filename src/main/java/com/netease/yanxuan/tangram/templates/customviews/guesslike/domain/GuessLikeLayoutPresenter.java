/*
 * Drives one guess-like feed tab. It takes recommendation data from the per-tab cached
 * loadMoreHelper, from a home-page prefetch, or from a request, parses it into Tangram cards, and
 * hands it to a GuessLikeController bound to the recycler view. A result that arrives while the
 * tab is hidden waits in pendingResult until setVisible(true), and firstLoad marks the next
 * setData as the first render. Event-bus refresh, dynamic-card and time-buy events change the
 * feed. Under a MainPageActivity host, the activity's destroy also releases the controller.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.domain;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.account.UserSession;
import app.feed.GuessLikeDynamicCardManager;
import app.network.ErrorHandler;
import app.tangram.support.TangramDataParser;
import app.util.ResourceUtil;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.module.base.presenter.BasePresenter2;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.talnolor.tangram.domain.repository.prefetch.HomePagePrefetchHelper;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic.DynamicCell;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;

import ht.org.greenrobot.eventbus2.Subscribe;

import homeindex.IndexTacController;

import guesslike.GuessLikeController;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.List;

import tac.TacRcmdRequest;

import tangram.cache.TangramCellCache;

/**
 * 首页   猜你喜欢
 */
public class GuessLikeLayoutPresenter extends BasePresenter2<GuessLikePagerLayout> implements HttpCallback, TangramBizHelper.HelperListener, LifecycleObserver {
    /**
     * Tab 1 alone may wait for the prefetch and may show the privacy blank.
     */
    public int tabId;
    public GuessLikeController feedAdapter;
    //是否第一次加载
    public boolean firstLoad = true;
    //当前是否展示在viewpager 未展示前 结果挂起
    public boolean visibleToUser = false;
    //挂起的数据
    public IndexTacRcmdRetVO pendingResult;
    public TangramEngine tangramEngine = null;
    //加载更多
    public IndexTacController loadMoreHelper;
    public HTRefreshRecyclerView recyclerView;

    public GuessLikeLayoutPresenter(GuessLikePagerLayout guessLikeView, int tabId, HTRefreshRecyclerView recycler) {
        super(guessLikeView);
        this.recyclerView = recycler;
        tangramEngine = TangramBizHelper.getTangramEngine(guessLikeView.getContext());
        // Looked up by engine and tabId from the shared cell cache; loadInitialData reads earlier
        // results from it through getRcmd.
        loadMoreHelper = TangramCellCache.getInstance().getCell(tangramEngine, tabId);
        this.tabId = tabId;
        // Runs after tabId and recyclerView are assigned, because initFeedAdapter reads both.
        initFeedAdapter();
        registerLifecycleObserver(guessLikeView.getContext());
        registerEventBus();
    }

    @Override
    public void registerEventBus() {
        // The check stops a repeated call from registering the same subscriber twice.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    public final void registerLifecycleObserver(Context context) {
        // With any other host, onDestroy runs only when called directly, as rebuildPresenter does.
        if (context instanceof MainPageActivity) {
            ((MainPageActivity) context).getLifecycle().addObserver(this);
        }
    }

    public void loadInitialData() {
        // flag stays true only when neither the cache nor the prefetch path starts a load.
        boolean flag = true;
        IndexTacRcmdRetVO tacRcmdRetVO = loadMoreHelper.getRcmd();
        if (tacRcmdRetVO != null && tacRcmdRetVO.indexRcmdDataList != null) {
            flag = false;
            // Replays the cached result through the normal success path, passing a clone, with
            // method -10086 so onHttpSuccessResponse skips merging it back into the cache.
            onHttpSuccessResponse(-10086, TacRcmdRequest.class.getName(), tacRcmdRetVO.clone());
        } else {
            // On tab 1, loadMoreHelper gets this presenter as its rcmd listener, and the prefetch
            // listener forwards success and error to it; onReady falls back to a normal request.
            if (tabId == 1 && HomePagePrefetchHelper.INSTANCE.isPrefetchAllowed()) {
                flag = false;
                loadMoreHelper.setRcmdListener(this);
                HomePagePrefetchHelper.OnIndexReadyListener listener = new HomePagePrefetchHelper.OnIndexReadyListener() {

                    @Override
                    public void onReady() {
                        fallbackToEmpty();
                    }

                    @Override
                    public void onError(int method, String tag, int errorCode, String msg) {
                        loadMoreHelper.forwardHttpError(method, tag, errorCode, msg);
                    }

                    @Override
                    public void onSuccess(int method, String tag, Object response) {
                        loadMoreHelper.forwardHttpSuccess(method, tag, response);
                    }
                };
                HomePagePrefetchHelper.INSTANCE.addPrefetchListener(listener);
            }
        }

        if (flag) {
            fallbackToEmpty();
        }
    }


    /**
     * Requests recommendations with this presenter as the callback and covers the page with the
     * loading overlay meanwhile.
     */
    public final void fallbackToEmpty() {
        loadMoreHelper.requestRcmd(this);
        view.showLoading();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (feedAdapter != null) {
            feedAdapter.destroy();
        }
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * Null-guarded, so the controller is wired only once: engine, Tangram setup, recycler, this
     * presenter as the load-more helper listener, and load-more enabled.
     */
    public final void initFeedAdapter() {
        if (feedAdapter == null) {
            feedAdapter = new GuessLikeController(tabId);
            feedAdapter.setEngine(tangramEngine);
            feedAdapter.setupTangram(AppContext.getContext());
            feedAdapter.bindRecyclerView(recyclerView);
            feedAdapter.setHelperListener(this);
            feedAdapter.setLoadMoreEnabled(true);
        }
    }

    /**
     * Sticky events can be delivered on registration; the firstLoad guard ignores them until the
     * first data has been shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuessLikeDynamicCardEvent event) {
        if (!firstLoad && event != null && event.getVO() != null) {
            if (event.getTabId() != tabId) {
                // tabId不一致，不处理
                return;
            }
            bindDynamicCell(event.getVO(), event.getAnchorPosition());
        }
    }

    /**
     * Time-buy updates apply only while the tab is visible and after the first render; hidden or
     * early events are dropped here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuessLikeTimeBuyCardEvent event) {
        if (!firstLoad && event != null) {
            if (visibleToUser) {
                feedAdapter.updateTimeBuyCell(event.getCell(), event.getPosition());
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuessLikeRefreshEvent guessLikeRefreshEvent) {
        // Resetting firstLoad makes the next response count as a first render, so the privacy
        // blank is decided again; clearing pendingResult keeps stale hidden data from being shown
        // later.
        firstLoad = true;
        pendingResult = null;
        loadMoreHelper.reset();
        clearDynamicCells();
        loadMoreHelper.requestRcmd(this);
        // The overlay appears only when nothing is on screen, so a refresh over existing items
        // keeps them visible.
        if (feedAdapter == null || !feedAdapter.hasData()) {
            view.showLoading();
        }
        // Stops GuessLikeDynamicCardManager as the feed is reloaded.
        GuessLikeDynamicCardManager.getInstance().stop();
    }

    @Override
    public void onHttpSuccessResponse(int method, String tag, Object response) {
        // Responses carrying another tag are ignored, and the loading overlay stays as it was.
        if (TacRcmdRequest.class.getName().equals(tag)) {
            view.hideLoading();
            if (response instanceof IndexTacRcmdRetVO) {
                IndexTacRcmdRetVO result = (IndexTacRcmdRetVO) response;
                TangramDataParser.parseRcmdModels(result, feedAdapter);
                // Only fresh responses are merged into the cache; the -10086 replay from
                // loadInitialData already came from it.
                if (method != -10086) {
                    loadMoreHelper.mergeRcmd(result.clone());
                }
                if (visibleToUser) {
                    // Before the first render, a true result from shouldUseStaggeredLayout shows
                    // the privacy blank; any later result hides it.
                    if (firstLoad && shouldUseStaggeredLayout(result.indexRcmdDataList)) {
                        view.showPrivacyBlank();
                    } else {
                        view.hidePrivacyBlank();
                    }
                    feedAdapter.setData(result.indexRcmdDataList, result.originRcmdDataList, loadMoreHelper.hasMore(), firstLoad);
                    pendingResult = null;
                    firstLoad = false;
                } else {
                    pendingResult = result;
                }
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int method, String tag, int errorCode, String errorMessage) {
        view.hideLoading();
        pendingResult = null;
        // With items already shown, the error is reported without replacing them and load-more is
        // flagged as failed; otherwise a full error view replaces the feed.
        if (feedAdapter != null && feedAdapter.hasData()) {
            ErrorHandler.showError(view, errorCode, errorMessage, false, null);
            feedAdapter.setLoadMoreError(true);
        } else {
            ErrorHandler.showErrorView(view, errorCode, errorMessage, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry calls the refresh handler directly rather than posting to the bus, so
                    // only this tab reloads. The view's bottom offset is the tab height plus twice
                    // the error margin.
                    GuessLikeLayoutPresenter.this.onEventMainThread(new GuessLikeRefreshEvent());
                }
            }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_error_view_margin_bottom) * 2);
        }
    }

    /**
     * Called for the next page through the helper listener set in initFeedAdapter; responses
     * arrive in onHttpSuccessResponse.
     */
    @Override
    public void onLoadMoreData() {
        if (loadMoreHelper != null) {
            loadMoreHelper.requestRcmd(this);
        }
    }

    /**
     * True only for tab 1 when no StaggeredCard in the list has cells and the user is not in
     * privacy status. For example, tab 1 with one StaggeredCard holding 3 cells returns false.
     */
    public final boolean shouldUseStaggeredLayout(List<Card> cardList) {
        if (tabId != 1) {
            return false;
        }
        if (cardList != null) {
            for (Card card : cardList) {
                if ((card instanceof StaggeredCard) && card.getCells() != null && card.getCells().size() > 0) {
                    return false;
                }
            }
        }
        return !UserSession.isPrivacyStatus();
    }

    /**
     * Clearing here only scrolls the controller back to the top.
     */
    public final void clearDynamicCells() {
        if (feedAdapter != null) {
            feedAdapter.scrollToTop();
        }
    }

    /**
     * 绑定动态卡片数据
     */
    public final void bindDynamicCell(DynamicCell cell, int anchorPosition) {
        // A negative anchor or a null cell is ignored; cards are marked from the anchor before the
        // cell is refreshed there.
        if (cell != null && anchorPosition >= 0) {
            feedAdapter.markDynamicCards(anchorPosition);
            feedAdapter.refreshCell(cell, anchorPosition);
        }
    }


    /**
     * The flag is set before flushing, so results that arrive later take the visible branch of
     * onHttpSuccessResponse directly.
     */
    public void setVisible(boolean visible) {
        visibleToUser = visible;
        if (visible && feedAdapter != null) {
            feedAdapter.onVisible();
        }
        if (visible) {
            flushPendingResult();
        }
    }

    /**
     * 展示挂起的数据
     */
    public final void flushPendingResult() {
        // Follows the visible branch of onHttpSuccessResponse, using hasMore as it is at flush
        // time.
        if (pendingResult != null) {
            if (firstLoad && shouldUseStaggeredLayout(pendingResult.indexRcmdDataList)) {
                view.showPrivacyBlank();
            } else {
                view.hidePrivacyBlank();
            }
            feedAdapter.setData(pendingResult.indexRcmdDataList, pendingResult.originRcmdDataList, loadMoreHelper.hasMore(), firstLoad);
            pendingResult = null;
            firstLoad = false;
        }
    }
}
