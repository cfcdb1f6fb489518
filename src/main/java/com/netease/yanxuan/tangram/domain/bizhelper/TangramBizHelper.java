/*
 * Adapts the home-page Tangram helper to the method names its pages and cells call: most methods
 * forward to a single HomeTangramManager method, and several names share one target. The code
 * expects an engine first (createBuilder then init, or setTangramEngine). bindHost then registers
 * the page's services on that engine, bindRecyclerView attaches the list, and card data arrives
 * through onCardsParsed and its aliases. onDestroy or release ends it. The methods here that use
 * engine directly skip their work while it is null.
 */
package com.netease.yanxuan.tangram.domain.bizhelper;

import android.content.Context;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONArray;

import java.util.List;

import com.netease.yanxuan.tangram.extend.CellEventService;
import com.netease.yanxuan.tangram.extend.CellServiceRegistry;
import com.netease.yanxuan.tangram.extend.CommonObjRefService;
import com.netease.yanxuan.tangram.extend.dataparser.CellRegistrar;
import com.netease.yanxuan.tangram.extend.GuessLikeService;

import app.tangram.support.EventProducerRegistry;
import app.tangram.promo.HomeTangramManager;

/**
 * The pages' Tangram engine helper: HomeTangramManager under the names its pages and cells call.
 */
public class TangramBizHelper extends HomeTangramManager {
    // Every cell notifies its events under the key the page's listener is registered with.
    public static final String EVENT_SOURCE = TAG;
    /**
     * All of these aliases equal TAG, so any of them reaches the same listeners.
     */
    public static final String CLICK_EVENT = TAG;
    public static final String bizType = TAG;
    public static final String BIZ_QUAVOZA = TAG;
    public static final String QUAVOZA_EVENT = TAG;

    public interface HelperListener extends HomeTangramManager.LoadMoreListener {
    }

    public static TangramBuilder.InnerBuilder createBuilder(Context context) {
        // Turns Tangram's own logging on for every builder made here.
        TangramBuilder.switchLog(true);
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(context);
        // Cells are registered on the builder before it is built; init builds the engine from it.
        new CellRegistrar().registerCells(builder, context);
        return builder;
    }

    public static TangramEngine createEngine(Context context) {
        // Does the same as getTangramEngine(Context); both build through buildEngine.
        return buildEngine(context);
    }

    public static TangramEngine getTangramEngine(Context context) {
        return buildEngine(context);
    }

    public void init(TangramBuilder.InnerBuilder builder) {
        setEngine(builder.build());
    }

    public TangramEngine getTangramEngine() {
        return engine;
    }

    public void setTangramEngine(TangramEngine engine) {
        setEngine(engine);
    }

    public void setHelperListener(HelperListener listener) {
        setLoadMoreListener(listener);
    }

    public void bindRecyclerView(HTRefreshRecyclerView view) {
        bindRefreshView(view);
    }

    /**
     * Builds the page's services on the engine; the cells also look the page's objects up by class.
     */
    public void bindHost(Context context, RecommendFragment fragment) {
        // initEngine runs first, and the services below are registered only if it left an engine.
        initEngine(context, fragment);
        if (engine != null) {
            engine.register(CommonObjRefService.class, new CommonObjRefService(injector));
            engine.register(CellServiceRegistry.class, new CellServiceRegistry(injector));
            // Both event services share this registry and TAG; if the engine has no registry,
            // CellEventService drops events because it checks the registry for null.
            EventProducerRegistry registry = engine.getService(EventProducerRegistry.class);
            engine.register(CellEventService.class, new CellEventService(registry, TAG));
            engine.register(GuessLikeService.class, new GuessLikeService(registry, TAG));
        }
    }

    public int getGroupCount() {
        return getCardCount();
    }

    public boolean isBottomHeader(int position) {
        return isDividerCard(position);
    }

    public boolean isNoMoreGroup(int position) {
        return isLoadMoreCard(position);
    }

    public boolean hasData() {
        return getCardCount() > 0;
    }

    public void onCardsParsed(List<Card> cards, JSONArray virtualLayoutArray, boolean hasNext, boolean refresh) {
        // setData and the four-argument updateCards below both lead here, and from here to the
        // inherited five-argument updateCards with false as its last flag, so the calls do not
        // loop.
        updateCards(cards, virtualLayoutArray, hasNext, refresh, false);
    }

    public void setData(List<Card> cards, JSONArray originData, boolean hasMore, boolean refresh) {
        onCardsParsed(cards, originData, hasMore, refresh);
    }

    public void updateCards(List<Card> cards, JSONArray originData, boolean hasMore, boolean refresh) {
        onCardsParsed(cards, originData, hasMore, refresh);
    }

    public void updateModule(String moduleId, JSONArray cellData) {
        replaceCard(moduleId, cellData);
    }

    public void updateTimeBuyCell(BaseCell cell, int position) {
        // Refreshes just this cell on the engine; a null cell or engine is ignored.
        if (engine != null && cell != null) {
            engine.update(cell);
        }
    }

    /**
     * Through finishLoadMore, so a page helper with its own load-more (GuessLikeController) gets it.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        // Enabled true gives finishLoadMore(false) and so updateLoadMore(true); false gives
        // updateLoadMore(false).
        finishLoadMore(!enabled);
    }

    public void finishLoadMore(boolean lastPage) {
        updateLoadMore(!lastPage);
    }

    /**
     * A failed load puts load-more back to idle, so the next scroll to the end asks again.
     */
    public void setLoadError(boolean error) {
        // False leaves the load-more state as it is.
        if (error) {
            loadmoreManager.resetLoadMore();
        }
    }

    public void setLoadMoreError(boolean error) {
        setLoadError(error);
    }

    public void scrollToTop() {
        scrollToPosition(0);
    }

    public void onVisible() {
        if (engine != null) {
            // Runs the engine's scroll handling without a real scroll.
            engine.onScrolled();
        }
    }

    public void logException(Exception exception) {
        // Both reporting routes receive the same exception.
        reportError(exception);
        reportException(exception);
    }

    public void onDestroy() {
        destroy();
    }

    public void release() {
        // release and onDestroy end in the same destroy, so overriding onDestroy covers both.
        onDestroy();
    }
}
