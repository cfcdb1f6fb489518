/*
 * Drives a guess-like recommendation tab: it builds a Tangram engine, gets the per-tab
 * IndexTacController from the shared factory, and owns a TangramFeedView that renders cards bound
 * to the given refresh view. Data arrives either from the controller's cache or from requests,
 * both through onHttpSuccessResponse. While the tab is hidden the newest result waits in
 * pendingData and is handed to the feed when onVisibilityChanged reports the tab visible.
 * needRefresh is true for the first delivery and after a refresh event, and becomes false once
 * cards are set.
 */
package app.tangram.guesslike;

import android.view.View;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikePagerLayout;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikeRefreshEvent;
import com.tmall.wireless.tangram.TangramEngine;

import app.base.presenter.BaseFrameLayoutPresenter;
import com.netease.yanxuan.application.AppContext;
import com.netease.hearttouch.hthttp.HttpCallback;
import ht.org.greenrobot.eventbus2.Subscribe;
import app.home.feed.tangram.TangramFeedView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import app.net.http.NetworkErrorHandler;
import app.tangram.promo.HomeTangramManager;
import app.tangram.tac.IndexTacController;
import app.tangram.tac.request.RcmdTacRequest;
import app.util3.ResourceUtil;

import ht.org.greenrobot.eventbus2.ThreadMode;

public class GuessLikePresenter extends BaseFrameLayoutPresenter<GuessLikePagerLayout> implements ResponseCallback, HttpCallback, HomeTangramManager.LoadMoreListener {

    public IndexTacController dataManager;
    public TangramFeedView optionPanel;

    public boolean needRefresh = true;
    public boolean registered = false;

    public TangramEngine engine = null;

    public IndexTacRcmdRetVO pendingData;
    public HTRefreshRecyclerView recyclerView;

    public boolean visible = false;

    public GuessLikePresenter(GuessLikePagerLayout layout, int tabId, HTRefreshRecyclerView refreshListView) {
        super(layout);
        this.recyclerView = refreshListView;
        engine = HomeTangramManager.buildEngine(layout.getContext());
        // Controllers are cached by tab id, so reopening a tab reuses its earlier state and cache
        // with the new engine.
        dataManager = GuessLikePresenterFactory.getInstance().obtainPresenter(engine, tabId);
        initPanel();
    }

    @Override
    public void nextTaskId() {
        super.nextTaskId();
        // The registered flag stops repeated calls from registering twice.
        if (!registered) {
            EventBusManager.getDefault().register(this);
            registered = true;
        }

    }

    @Override
    public void addDeviceHeaders() {
        if (optionPanel != null) {
            // Tears down the feed view as well as leaving the event bus; registered is cleared so
            // a later nextTaskId registers again.
            optionPanel.destroy();
        }
        EventBusManager.getDefault().unregister(this);
        registered = false;
    }

    @Override
    public void addUserAgentHeader() {
        super.addUserAgentHeader();
        EventBusManager.getDefault().unregister(this);
        registered = false;
    }

    public final void dispatchPendingData() {
        if (pendingData != null) {
            // hasMoreRcmd is read at dispatch time, not when the data arrived.
            optionPanel.setCards(pendingData.indexRcmdDataList, pendingData.originRcmdDataList, dataManager.hasMoreRcmd(), needRefresh);
            pendingData = null;
            needRefresh = false;
        }
    }

    public void loadCachedData() {
        IndexTacRcmdRetVO cache = dataManager.getRcmdCache();
        // With no usable cache, data is fetched from the network and the layout shows its
        // refreshing state in the meantime.
        if (cache == null || cache.indexRcmdDataList == null) {
            dataManager.requestRcmd(this);
            layout.refresh();
        } else {
            // A clone of the cache goes through the normal success path with the cache marker.
            onHttpSuccessResponse(-10086, RcmdTacRequest.class.getName(), cache.clone());
        }
    }

    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible && optionPanel != null) {
            optionPanel.refresh();
        }
        if (visible) {
            dispatchPendingData();
        }
    }

    public final void initPanel() {
        if (optionPanel == null) {
            optionPanel = new TangramFeedView();
            optionPanel.setEngine(engine);
            optionPanel.initFeed(AppContext.getContext());
            optionPanel.bindRefreshView(recyclerView);
            optionPanel.setLoadMoreListener(this);
            optionPanel.setRefreshing(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuessLikeRefreshEvent event) {
        needRefresh = true;
        pendingData = null;
        dataManager.resetAll();
        dataManager.requestRcmd(this);
        // The layout is put into its refreshing state only when the feed cannot load more.
        if (optionPanel == null || !optionPanel.canLoadMore()) {
            layout.refresh();
        }
    }

    @Override
    public void onHttpErrorResponse(int requestType, String url, int errorCode, String msg) {
        layout.startLoad();
        pendingData = null;
        // When the feed can load more, the error is handled without a retry callback and the
        // load-more footer is updated; otherwise a full error view is shown whose click reruns the
        // refresh event path, with a bottom margin of the tab height plus twice the error margin.
        if (optionPanel != null && optionPanel.canLoadMore()) {
            NetworkErrorHandler.handleErrorWithView(layout, errorCode, msg, false, null);
            optionPanel.updateLoadMore(true);
        } else {
            NetworkErrorHandler.handleErrorWithMargins(layout, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventMainThread(new GuessLikeRefreshEvent());
                }
            }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize2(R.dimen.recommend_error_view_margin_bottom) * 2);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String url, Object model) {
        if (RcmdTacRequest.class.getName().equals(url)) {
            layout.startLoad();
            // Results of another type are ignored once the loading state has been left.
            if (!(model instanceof IndexTacRcmdRetVO)) {
                return;
            }
            IndexTacRcmdRetVO ret = (IndexTacRcmdRetVO) model;
            // -10086 marks data taken from the cache, which is not merged again
            if (requestType != -10086) {
                dataManager.mergeRcmd(ret.clone());
            }
            if (visible) {
                optionPanel.setCards(ret.indexRcmdDataList, ret.originRcmdDataList, dataManager.hasMoreRcmd(), needRefresh);
                pendingData = null;
                needRefresh = false;
            } else {
                // Only the newest hidden result is kept; any earlier pending one is replaced.
                pendingData = ret;
            }
        }
    }


    @Override
    public void onLoadMoreData() {
        if (dataManager != null) {
            dataManager.requestRcmd(this);
        }
    }
}
