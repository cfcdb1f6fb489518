/*
 * Presents the Tangram-rendered home recommendation page. A TangramBizHelper renders the cards,
 * and an IndexTacController, created once the recycler view is bound, loads the index modules and
 * the recommendation feed and reports back through the listener callbacks. After refreshRoof asks
 * the controller to reload, onTacLoaded applies the data and onTacCached decides where the feed
 * goes. If the last card holds a RecommendTab cell, that tab takes the feed; otherwise load-more
 * is enabled and the feed is requested, with results arriving in onHttpSuccessResponse. The
 * callbacks share the flags loading, pendingLoadMore, pendingRcmdLoad and hasGuessLike, plus
 * floatingPosition and lastRequestClass, which gate retries, tab animation and the floating layer.
 */
package com.netease.yanxuan.tangram.domain.presenter;

import com.netease.hearttouch.hteventbus.EventBusManager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.eventbus.ClickIndexTabEvent;
import com.netease.talnolor.eventbus.HomeBrandEvent;
import com.netease.yanxuan.eventbus.HomeSearchThemeEvent;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.netease.talnolor.module.home.newrecommend.HomeInitViewModel;
import com.netease.yanxuan.module.home.newrecommend.view.GuessLikeEntranceView;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.mainpage.tab.TabStatusVM;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikeRefreshEvent;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import tangram.cache.TangramCellCache;

import app.util3.CollectionUtils;

import tangram.TangramItemCounter;

import app.network.ErrorHandler;

import ht.org.greenrobot.eventbus2.Subscribe;

import app.feed.GuessLikeDynamicCardManager;

import ht.org.greenrobot.eventbus2.ThreadMode;

import homeindex.IndexTacController;
import homeindex.IndexTacListener;

import org.json.JSONArray;

import app.recommend.RecommendPresenter;

import tac.TacRcmdRequest;

import app.tangram.support.TangramDataParser;
import app.tangram.support.TangramLog;

import app.tangram.timer.BigPromotionTimer;
import app.tangram.timer.TimeBuyCellTimer;

import app.util.ColorUtils;
import app.util.ResourceUtil;

public class TangramRecPresenter extends RecommendPresenter implements TangramBizHelper.HelperListener, IndexTacListener, PageSelectable {

    /**
     * Created in setupRecyclerView and null before it, which is why most calls through it are
     * guarded.
     */
    public IndexTacController listPresenter;

    public TangramBizHelper engine;

    public TangramItemCounter itemAdapter;

    public HTRefreshRecyclerView refreshView;

    /**
     * Runs delayed tab-status updates on the main thread; its pending work is dropped in
     * unregisterCallbacks.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set once any load returns two or more models and not reset in this class; onTacError uses it
     * to decide whether the full-page error view is needed.
     */
    public boolean hasMultipleModels;

    /**
     * True from construction and after each forced refresh until a recommendation response
     * arrives; while true, onTacCached switches the tab animation off.
     */
    public boolean pendingRcmdLoad;

    /**
     * Kind of the last failed request, so loadMoreByRequest retries the right one; null or NONE
     * means there is nothing to retry.
     */
    public RequestClass lastRequestClass;

    /**
     * True while a full index refresh runs; it starts true and is cleared at the end of
     * onTacLoaded.
     */
    public boolean loading;

    /**
     * Adapter position where the recommendation area starts; -1 until onTacCached sets it, and
     * updateTabStatus ignores negative values.
     */
    public int floatingPosition;

    /**
     * Lets loadData request recommendations; onTacCached sets it only when the page has no
     * RecommendTab cell.
     */
    public boolean pendingLoadMore;

    /**
     * Whether the last card of the latest real index data holds a RecommendTab cell; when true,
     * recommendation responses are merged into that cell instead of appended.
     */
    public boolean hasGuessLike;

    public enum RequestClass {
        INDEX,
        RECOMMEND,
        NONE
    }

    /**
     * Builds the helper and item counter, registers this presenter as the helper listener, and
     * stores both countdown timers in the helper's cache with the shared listeners and this
     * presenter.
     */
    public TangramRecPresenter(RecommendFragment fragment) {
        super(fragment);
        hasMultipleModels = false;
        pendingRcmdLoad = true;
        // Starting as loading keeps canRefresh false until the first load completes.
        loading = true;
        floatingPosition = -1;
        pendingLoadMore = false;
        hasGuessLike = false;

        engine = new TangramBizHelper();
        engine.init(TangramBizHelper.createBuilder(fragment.getContext()));
        itemAdapter = new TangramItemCounter(engine);
        engine.setHelperListener(this);

        engine.cacheData(new TimeBuyCellTimer(listeners, this));
        engine.cacheData(new BigPromotionTimer(listeners, this));
    }

    /**
     * 获取内容模块item个数
     */
    public final int getContentItemCount() {
        // Subtracts trailing footer groups from the adapter count. Example: 12 items in 5 groups,
        // with a bottom header as group 4 and a no-more group as group 3, gives 10.
        int itemCount = itemAdapter.getItemCount();
        int contentLastIndex = engine.getGroupCount() - 1;
        // An empty adapter, or one with no more than a single group, yields -1.
        if (itemCount <= 0 || contentLastIndex <= 0) {
            return -1;
        }
        // A bottom header costs one item, and the no-more check then moves to the group before it.
        if (engine.isBottomHeader(contentLastIndex)) {
            itemCount--;
            contentLastIndex--;
        }
        if (engine.isNoMoreGroup(contentLastIndex)) {
            itemCount--;
        }
        return itemCount;
    }

    public void onTabHidden() {
        // When the controller still has modules pending, it marks the refresh completed for the
        // current page and calls refreshData.
        if (listPresenter != null && listPresenter.isModulesPending()) {
            fragment.setRefreshCompleted(isFirstPage);
            refreshData();
        }
    }

    /**
     * The tab may animate while the recommendations at floatingPosition are still below the first
     * visible item.
     */
    public boolean canTabAnimate() {
        // False before the engine exists; when floatingPosition is -1 it is also false, since no
        // visible position is below -1.
        return engine.getEngine() != null
                && engine.getEngine().getLayoutManager().findFirstVisibleItemPosition() < floatingPosition;
    }

    /**
     * A countdown refreshes its module only while the page is shown and no full load is running.
     */
    public boolean canRefresh() {
        return !loading && isFragmentVisible();
    }

    /**
     * 浮层位置有效时同步Tab状态
     */
    public final void updateTabStatus() {
        if (floatingPosition >= 0) {
            boolean canAnimated = canTabAnimate();
            setTabStatus(canAnimated);
        }
    }

    public final void checkFloatingLayer(IndexTacRcmdRetVO data) {
        IndexFloatingLayerVO floatingLayer = data.floatingLayer;
        // Only a layer with a non-zero item id and a non-empty title is shown.
        if (floatingLayer == null || floatingLayer.itemId == 0L || TextUtils.isEmpty(floatingLayer.title)) {
            return;
        }
        // The anchor is the last adapter item, moved one further when no RecommendTab was found;
        // e.g. 20 items without the tab give index 20.
        int finalItemIndex = engine.getEngine().getGroupBasicAdapter().getItemCount() - 1;
        if (!hasRecommendTab(null)) {
            finalItemIndex += 1;
        }
        showFloatingLayer(data.floatingLayer, finalItemIndex, new GuessLikeEntranceView.ClickCallback() {
            @Override
            public void onEntranceClick() {
                // Clicking the entrance stores a Boolean flag in the helper's injector under this
                // key.
                engine.getInjector().putByName("KEY_FOR_NEED_ANIMATION", Boolean.TRUE);
            }
        });
    }

    public final boolean hasRecommendTab(IndexTacRetVO data) {
        // Null or empty data returns the cached answer from the last real check without
        // recomputing, which is how checkFloatingLayer can pass null.
        if (data == null || CollectionUtils.isEmpty(data.getModelList())) {
            return hasGuessLike;
        }
        hasGuessLike = false;
        // Only the last card's cells are scanned; a last card with no cells leaves the flag false.
        Card card = CollectionUtils.lastOrNull(data.getModelList());
        if (CollectionUtils.isEmpty(card.getCells())) {
            return false;
        }
        for (BaseCell cell : card.getCells()) {
            if (cell != null && "RecommendTab".equals(cell.stringType)) {
                hasGuessLike = true;
                break;
            }
        }
        return hasGuessLike;
    }

    public void loadModuleFromEngine() {
        // Loads the module named by the helper's primary key; does nothing before
        // setupRecyclerView.
        if (listPresenter != null) {
            listPresenter.loadModule(engine.getPrimaryKey());
        }
    }

    /**
     * 设置全局页面背景或顶部背景
     *
     * @param data
     */
    public final void applyAtmosphere(IndexTacRetVO data) {
        HomeSearchThemeEvent message = new HomeSearchThemeEvent();
        // With null data, a theme event with unset fields is still posted.
        if (data != null) {
            int defaultColor = ColorUtils.parseColor(data.getAtmosphereWholeBackgroundColor(),
                    ResourceUtil.getColor(R.color.suggest_background_color));
            fragment.setNestedBackgroundColor(defaultColor);
            fragment.setRefreshBackground(defaultColor);
            message.wholeBgColor = data.getAtmosphereWholeBackgroundColor();
            message.picUrl = data.getAtmosphereTopPicUrl();
            // Mode is forced to 0 when there is no top picture URL.
            message.mode = TextUtils.isEmpty(data.getAtmosphereTopPicUrl()) ? 0 : data.getAtmosphereTopMode();
            message.atmosphereSearchBorderColor = data.getAtmosphereSearchBorderColor();
        }
        EventBusManager.getInstance().post(message);
    }

    public void refreshBottomBar() {
        if (listPresenter != null) {
            // Loads the module named by the helper's tertiary key.
            listPresenter.loadModule(engine.getTertiaryKey());
        }
    }

    public final void postBrandEvent(IndexTacRetVO data) {
        HomeBrandEvent brandEvent = new HomeBrandEvent();
        // Null when data or its header config is missing; the event is posted either way.
        brandEvent.actEntrance = data == null || data.getHeaderConfig() == null ? null : data.getHeaderConfig().actEntrance;
        EventBusManager.getInstance().post(brandEvent);
    }

    public final void setTabStatus(boolean canAnimated) {
        if (fragment.getActivity() == null) {
            return;
        }
        // The ViewModel is scoped to the activity, so its value is shared with anything else using
        // the same activity scope.
        TabStatusVM tabStatusVM = new ViewModelProvider(fragment.getActivity()).get(TabStatusVM.class);
        Boolean value = tabStatusVM.getAnimationStatus().getValue();
        // Writes only when the value is unset or differs, so repeated scroll calls don't re-notify
        // observers.
        if (value == null || value != canAnimated) {
            tabStatusVM.getAnimationStatus().setValue(canAnimated);
        }
    }

    public final void loadMoreByRequest() {
        // Acts only after an error has set lastRequestClass: a failed recommendation request runs
        // loadData again, while a failed index load asks the controller for more. The value is not
        // cleared here.
        RequestClass requestClass = lastRequestClass;
        if (requestClass != null && !requestClass.equals(RequestClass.NONE)) {
            if (lastRequestClass.equals(RequestClass.RECOMMEND)) {
                loadData();
            } else if (lastRequestClass.equals(RequestClass.INDEX)) {
                if (listPresenter != null) {
                    listPresenter.loadMore();
                }
            }
        }
    }

    @Override
    public void onTacLoaded(boolean needClear, boolean isIndex, IndexTacRetVO data) {
        // Only an index load restarts the event dispatcher and controller paging and republishes
        // the brand and atmosphere events.
        if (isIndex) {
            eventDispatcher.reset();
            if (listPresenter != null) {
                listPresenter.reset();
            }
            postBrandEvent(data);
            applyAtmosphere(data);
        }
        if (data != null) {
            setCachedState(data.isNewUser());
            // The last argument tells the helper whether this is the index data.
            engine.setData(data.getModelList(), data.getOriginModelList(), true, isIndex);
            if (data.getModelList() != null && data.getModelList().size() > 1) {
                hasMultipleModels = true;
            }
            // Calls the parent's refreshRoof, bypassing this class's override, so no new tac
            // refresh is started.
            super.refreshRoof(false);
        }
        if (viewCallback != null) {
            viewCallback.onLoaded();
        }
        // Cleared last, even with null data, which lets countdown refreshes run again via
        // canRefresh.
        loading = false;
    }

    @Override
    public void onTacCached(IndexTacRetVO data) {
        // With a RecommendTab the feed lives inside that tab: load-more is off, floatingPosition
        // marks the last item, and loadData is blocked. Otherwise the feed is appended after the
        // content and requested immediately; e.g. 10 content items put floatingPosition at 10.
        if (hasRecommendTab(data)) {
            EventBusManager.getInstance().post(new GuessLikeRefreshEvent());
            engine.setLoadMoreEnabled(false);
            floatingPosition = itemAdapter.getItemCount() - 1;
            pendingLoadMore = false;
            if (pendingRcmdLoad) {
                setTabStatus(false);
            }
        } else {
            engine.setLoadMoreEnabled(true);
            floatingPosition = getContentItemCount();
            pendingLoadMore = true;
            loadData();
        }
    }

    @Override
    public void onTacError(int errorCode, String msg) {
        // The full error view is needed when nothing is shown yet or no load has returned more
        // than one model.
        boolean needShow = itemAdapter == null || itemAdapter.getItemCount() == 0 || !hasMultipleModels;
        showErrorView(errorCode, msg, needShow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showLoadingInContent(true);
                resetLoadState(false);
            }
        });
        // An error outside a full refresh flags the helper's load error and records INDEX, so
        // load-more retries through the controller; during a refresh the flag is cleared instead.
        if (!loading) {
            engine.setLoadError(true);
            lastRequestClass = RequestClass.INDEX;
        } else {
            engine.setLoadError(false);
        }
    }

    @Override
    public void onModelRefreshed(String moduleId, JSONArray cellData) {
        // Updates without a module id are dropped; otherwise the cells go to the helper's
        // updateModule.
        if (TextUtils.isEmpty(moduleId)) {
            return;
        }
        engine.updateModule(moduleId, cellData);
    }

    @Override
    public void setupRecyclerView(@NonNull HTRefreshRecyclerView refreshRecyclerView) {
        // Must run before any load: it binds the helper to the view and host, then builds the
        // controller over the helper's engine, which the null checks on listPresenter depend on.
        refreshView = refreshRecyclerView;
        engine.bindRecyclerView(refreshRecyclerView);
        engine.bindHost(fragment.getActivity(), fragment);
        engine.setEventListener(this);
        listPresenter = new IndexTacController(engine.getEngine());
        listPresenter.setListener(this);
    }

    @Override
    public void refreshRoof(boolean needRefreshIndexTac) {
        FeedbackLog.sendLog(" \n ************************ \n " +
                " mainpage load start " +
                "  \n ******************************\n ", false);
        if (listPresenter != null) {
            listPresenter.refreshTac(needRefreshIndexTac);
        }
        // A full reload makes recommendations pending again and blocks load-more until onTacCached
        // decides.
        if (needRefreshIndexTac) {
            pendingRcmdLoad = true;
            pendingLoadMore = false;
        }
        // Without a full reload, loading is cleared at once, so countdowns may refresh.
        loading = needRefreshIndexTac;
    }

    @Override
    public void loadData() {
        // Runs only after onTacCached allowed appending; the recycler view is rebound to the
        // controller before each request, and this presenter is passed to the request.
        if (pendingLoadMore && listPresenter != null) {
            listPresenter.bindRecyclerView(refreshView);
            listPresenter.requestRcmd(this);
        }
    }

    @Override
    public void onLoadMoreData() {
        loadMoreByRequest();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onInitComplete() {
        // Proceeds only once home init reports true; an empty list then shows the content loader
        // and resets the load state, and the points tips are updated either way.
        if (homeInitViewModel == null) {
            return;
        }
        if (homeInitViewModel.getInitLiveData().getValue() == null ||
                homeInitViewModel.getInitLiveData().getValue().equals(Boolean.FALSE)) {
            return;
        }
        if (itemAdapter.getItemCount() < 1) {
            fragment.showLoadingInContent(true);
            resetLoadState(false);
        }
        updatePointsTips();
    }

    @Override
    public void registerCallbacks() {
        super.registerCallbacks();
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void unregisterCallbacks() {
        super.unregisterCallbacks();
        // Delayed tab updates are dropped before the helper is destroyed, so none runs against it
        // afterwards.
        mainHandler.removeCallbacksAndMessages(null);
        engine.destroy();
        EventBusManager.getInstance().unregister(this);

        TangramCellCache.getInstance().clearCache();
    }

    @Override
    public void onAutoRefresh(boolean isAutoRefresh) {
        super.onAutoRefresh(isAutoRefresh);
        if (listPresenter != null) {
            // Forwards to the controller's onPageEnd with true and the auto-refresh flag; refresh
            // passes false and true.
            listPresenter.onPageEnd(true, isAutoRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ClickIndexTabEvent event) {
        // Area 1 scrolls to the top; area 2 jumps to floatingPosition and past the roof, then
        // re-syncs the tab status 30 ms later so the check follows the jump. Exceptions from the
        // jump are ignored, as are other area values.
        switch (event.jumpToArea) {
            case 1:
                fragment.scrollListToTop(false);
                break;
            case 2:
                try {
                    if (engine != null) {
                        engine.scrollToPosition(floatingPosition);
                        scrollPastRoof();
                    }
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateTabStatus();
                        }
                    }, 30);
                } catch (Exception e) {
                    //ignore
                }
                break;
        }
    }

    @Override
    public boolean onEventNotify(String id, View v, int pos, Object... Args) {
        // With Tangram logging on, the view and each argument are dereferenced, so they must be
        // non-null; the event is always passed to the parent.
        if (TangramLog.enabled) {
            StringBuilder console = new StringBuilder();
            console.append(String.format("eventName: %s, View: %s, position: %d \n", id, v.getClass().getSimpleName(), pos));
            for (Object o : Args) {
                console.append("\t").append(o.toString());
            }
            TangramLog.logEvent(console.toString());
        }
        return super.onEventNotify(id, v, pos, Args);
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String uri, int errorCode, String errorMsg) {
        // Only the recommendation request is handled, matched by its class name in uri.
        if (TacRcmdRequest.class.getName().equals(uri)) {
            // Recorded so the next load-more retries the recommendation request.
            lastRequestClass = RequestClass.RECOMMEND;
            engine.setLoadError(true);
            if (needRefreshView) {
                fragment.setRefreshCompleted(isFirstPage);
            }
            // An empty list gets the full error view with a retry, passing the tab height plus
            // twice the bottom margin as the last argument; otherwise showError runs without a
            // retry listener.
            if (needRefreshView && itemAdapter != null && itemAdapter.getItemCount() == 0) {
                ErrorHandler.showErrorView(fragment, errorCode, errorMsg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.showLoadingInContent(true);
                        resetLoadState(false);
                    }
                }, 0, ResourceUtil.getDimensionPixelSize(R.dimen.mfa_tab_height) + 2 * ResourceUtil.getDimensionPixelSize(R.dimen.recommend_error_view_margin_bottom));
            } else {
                ErrorHandler.showError(fragment, errorCode, errorMsg, false, null);
            }
            // Consumed so later responses don't complete the refresh again.
            needRefreshView = false;
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String uri, Object data) {
        if (TacRcmdRequest.class.getName().equals(uri)) {
            if (!(data instanceof IndexTacRcmdRetVO)) {
                return;
            }
            final IndexTacRcmdRetVO holder = (IndexTacRcmdRetVO) data;
            // Parsed into the helper before the branch below, since both branches read the result.
            TangramDataParser.parseRcmdModels(holder, engine);

            pendingRcmdLoad = false;
            // With a RecommendTab, the response is merged into the cached cell at the helper's
            // recommendTabId; otherwise the floating layer is checked and the feed is set as
            // non-index data, with the controller's hasMore as the third argument.
            if (hasGuessLike) {
                if (engine != null) {
                    int recommendTabIndex = engine.dataCache.recommendTabId;
                    TangramCellCache.getInstance().getCell(engine.getEngine(), recommendTabIndex).mergeRcmd(holder);
                }
            } else {
                checkFloatingLayer(holder);
                engine.setData(holder.indexRcmdDataList, holder.originRcmdDataList, listPresenter.hasMore(), false);
            }

            if (needRefreshView) {
                fragment.setRefreshCompleted(isFirstPage);
                needRefreshView = false;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each scroll re-evaluates the tab animation against floatingPosition.
        updateTabStatus();
    }

    @Override
    public void onPageShow() {
        engine.onVisible();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (listPresenter != null) {
            listPresenter.onPageEnd(false, true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (engine != null) {
            // On stop it still calls the helper's onVisible and refreshes the dynamic guess-like
            // cards, then syncs the tab status.
            engine.onVisible();
            GuessLikeDynamicCardManager.getInstance().refresh();
        }
        updateTabStatus();
    }

}
