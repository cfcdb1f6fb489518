/*
 * Wraps one Tangram engine for the home feed and keeps the feed's cards, services and the trailing
 * load-more card in step. bindRefreshView must run before initEngine, because initEngine registers
 * the scroll service and binds to the recycler view that bindRefreshView stores; the engine comes
 * from setEngine, for example one made by buildEngine. initEngine registers the event registry,
 * scroll service, object cache, error handler and click bus on that engine. Card lists then enter
 * through updateCards, replaceCard and toggleLoadMoreCard, while their raw JSON goes to dataCache
 * for async parsing. The loadMoreAdded flag tracks whether the last card on the engine is the
 * load-more card.
 */
package app.tangram.promo;

import app.tangram.parser.IndexDataLoader;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.talnolor.tangram.domain.bizhelper.RecommendTangramLoadmoreManager;
import com.netease.yanxuan.tangram.extend.YxRecyclerViewScrollHandleService;
import com.netease.yanxuan.tangram.extend.dataparser.CellRegistrar;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.CellSupport;

import app.tangram.TangramBootstrap;
import app.tangram.support.EventBusSupport;
import app.tangram.support.EventDispatcher;
import app.tangram.support.EventProducerRegistry;
import app.cache.WeakObjectCache;
import app.metrics.report.MetricReporter;
import app.home.cache.CountdownItem;
import app.home.cache.IndexDataCache;
import app.home.recommend.pool.ViewPool;
import app.util3.CompositeTimerListener;
import app.util3.LogUtils2;
import events.EventNotifier;
import tangram.click.OptimizedClickSupport;
import tangram.model.LoadMoreDataList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeTangramManager {
    /**
     * Key under which setEventListener registers its listener in the engine's
     * EventProducerRegistry.
     */
    public static final String TAG = "c";
    public TangramEngine engine;
    public EventBusSupport clickDispatcher;
    /**
     * Receives each raw card array through parseAsync, from both applyCacheData and replaceCard;
     * the three key getters below read their values from it.
     */
    public PromotionModuleParser dataCache;
    public RecommendTangramLoadmoreManager loadmoreManager;
    public YxRecyclerViewScrollHandleService scrollHandleService;
    public HTRefreshRecyclerView refreshView;
    public RecyclerView recyclerView;
    /**
     * Object cache registered on the engine as a service, so cells can look up the page loader,
     * data listener, fragment and refresh view that initEngine puts into it.
     */
    public WeakObjectCache injector;
    public ViewPool pageLoader;
    /**
     * True after a load-more item has been built by addLoadMoreItem or createLoadMoreCard;
     * removeLoadMoreCard relies on it to know the last card may need removing.
     */
    public boolean loadMoreAdded = false;
    public CompositeTimerListener dataListener;
    /**
     * While true, applyCacheData keeps IndexDataCache even on a full update.
     */
    public boolean refreshing;
    public HTBaseRecyclerView.OnScrollListener scrollListener;

    public interface LoadMoreListener {
        void onLoadMoreData();
    }

    /**
     * Registered as the engine's CellSupport: each bind or engine exception is printed, logged
     * frame by frame, recorded in Crashlytics and sent as a tangram_error metric.
     */
    public class CellErrorHandler extends CellSupport {

        @Override
        public void onBindViewException(BaseCell cell, View view, Exception e) {
            super.onBindViewException(cell, view, e);
            e.printStackTrace();
            reportException(e);

            StackTraceElement[] elements = e.getStackTrace();
            for (StackTraceElement element : elements) {
                LogUtils2.logWithCaller(element.toString());
            }
            //上报到firebase
            try {
                // Failures from Crashlytics or the metric call are swallowed here, so the handler
                // itself never throws back into the engine while it reports.
                FirebaseCrashlytics.getInstance().recordException(e);
                reportError(e);
            } catch (Exception re) {
            }

        }

        @Override
        public void onException(String tag, Exception exception) {
            super.onException(tag, exception);
            exception.printStackTrace();
            reportException(exception);
            StackTraceElement[] elements = exception.getStackTrace();
            for (StackTraceElement element : elements) {
                LogUtils2.logWithCaller(element.toString());
            }

            try {
                //上报到firebase
                FirebaseCrashlytics.getInstance().recordException(exception);
                reportError(exception);
            } catch (Exception e) {
            }
        }

        @Override
        public boolean isValid(BaseCell cell) {
            // Accepts every cell, so no cell is filtered out as invalid.
            return true;
        }
    }

    /**
     * Only the helpers are created here; engine, refreshView and recyclerView stay null until
     * setEngine and bindRefreshView are called.
     */
    public HomeTangramManager() {
        this.dataCache = new PromotionModuleParser();
        this.loadmoreManager = new RecommendTangramLoadmoreManager();
        this.scrollListener = new ScrollListener();
        TangramBootstrap.initTangram();
        injector = new WeakObjectCache();
    }

    /**
     * err_type takes the cause's message when there is a cause, otherwise the exception's own
     * message; err_msg is always the exception's own message. Example: a RuntimeException "bind
     * failed" wrapping an IOException "timeout" gives err_type "timeout" and err_msg "bind
     * failed". A null exception sends nothing.
     */
    public static void reportError(Exception exception) {
        if (exception == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>(1);
        Map<String, Object> values = new HashMap<>(1);

        String type;
        if (exception.getCause() != null) {
            type = exception.getCause().getMessage();
        } else {
            type = exception.getMessage();
        }

        params.put("err_type", type);
        String value = exception.getMessage();
        values.put("err_msg", value);

        MetricReporter.report("tangram_error", params, values);
    }

    public class ScrollListener implements HTBaseRecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scroll events can arrive before setEngine, so they are dropped while there is no
            // engine.
            if (engine != null) {
                engine.onScrolled();
            }
        }
    }

    /**
     * Static and independent of any manager: turns Tangram logging on, lets CellRegistrar register
     * the app's cells on a fresh builder, and returns the built engine.
     */
    public static TangramEngine buildEngine(Context context) {
        TangramBuilder.switchLog(true);
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(context);
        CellRegistrar parser = new CellRegistrar();
        parser.registerCells(builder, context);
        return builder.build();
    }

    /**
     * With no more data the load-more card is taken off the feed; with more data only the
     * load-more manager is reset, and the card already shown stays.
     */
    public void updateLoadMore(boolean hasMore) {
        if (!hasMore) {
            toggleLoadMoreCard(false);
        } else {
            loadmoreManager.resetLoadMore();
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        if (loadmoreManager != null) {
            loadmoreManager.setListener(loadMoreListener);
        }
    }

    public void toggleLoadMoreCard(boolean visible) {
        if (visible) {
            // The flag keeps a second load-more card from being appended while one is already
            // there.
            if (!loadMoreAdded) {
                JSONArray dataArray = addLoadMoreItem(null);
                getEngine().appendData(dataArray);
            }
        } else {
            removeLoadMoreCard();
        }
    }

    public void setDataListener(CompositeTimerListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Only card id "32" with non-null models is swapped in place: the current card is removed,
     * models are parsed and decorated, and the first parsed card with the same id is inserted at
     * the old index. Empty models, or models with no card of that id, leave the card removed. For
     * every id the models still go to dataCache.
     */
    public void replaceCard(String id, JSONArray models) {
        if (!TextUtils.isEmpty(id)) {
            if ("32".equals(id) && models != null) {
                final String cardId = id;
                Card current = engine.getGroupBasicAdapter().getCardById(cardId);
                if (current != null) {
                    int idx = engine.getGroupBasicAdapter().findCardIdxForCard(current);
                    // findCardIdxForCard can answer with an index outside the group list, for
                    // example -1, so only an in-range index lets the card be replaced.
                    if (idx >= 0 && idx < engine.getGroupBasicAdapter().getGroups().size()) {
                        engine.removeData(current);
                        if (models.length() > 0) {
                            List<Card> cards = IndexDataLoader.decorate(engine.parseData(models));
                            for (Card card: cards) {
                                if (card != null && cardId.equals(card.id)) {
                                    //添加 32 的 item
                                    engine.insertBatchWith(idx, card);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs for any id, not just "32", and with whatever models were passed in.
        if (dataCache != null) {
            dataCache.parseAsync(models);
        }
    }

    /**
     * Adds any object to the same cache the engine exposes to cells.
     */
    public <T> void injectDependency(T item) {
        injector.put(item);
    }

    /**
     * Mutates and returns the given array, or a new one when it is null, with one load-more item
     * added at the end. If the item cannot be turned into JSON the array comes back unchanged and
     * loadMoreAdded is false.
     */
    public final JSONArray addLoadMoreItem(JSONArray data) {
        if (data == null) {
            data = new JSONArray();
        }
        try {
            LoadMoreDataList loadMore = new LoadMoreDataList();
            data.put(loadMore.toJSONObject());
            loadMoreAdded = true;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tangram", "add loadmore error");
            loadMoreAdded = false;
        }
        return data;
    }

    public void initEngine(Context context, RecommendFragment fragment) {
        // Setup runs only while there is no engine or the engine has no content view yet, so
        // calling this again on a bound engine does nothing.
        if (engine == null || engine.getContentView() == null) {
            try {
                pageLoader = new ViewPool(context, null);
                //Tangram绑定
                //初始化
                //自定义事件分发器 用于列表item的点击事件

                engine.register(EventProducerRegistry.class, new EventProducerRegistry());
                // The scroll service exists only after bindRefreshView, so without that call it is
                // not registered.
                if (scrollHandleService != null) {
                    engine.register(YxRecyclerViewScrollHandleService.class, scrollHandleService);
                }
                engine.register(WeakObjectCache.class, injector);
                engine.register(CellSupport.class, new CellErrorHandler());
                // The served bus makes its own main-thread dispatcher around itself.
                clickDispatcher = new EventBusSupport();
                engine.register(EventBusSupport.class, clickDispatcher);
                // The page loader is always cached; the data listener, fragment and refresh view
                // only when they are non-null.
                injector.put(pageLoader);
                if (dataListener != null) {
                    injector.put(dataListener);
                }

                if (fragment != null) {
                    injector.put(fragment);
                }

                if (refreshView != null) {
                    injector.put(refreshView);
                }

                //添加点击事件封装
                engine.addSimpleClickSupport(new OptimizedClickSupport());

                // Load-more setup and binding to the recycler view come last, after every service
                // and the click support are registered on the engine.
                loadmoreManager.setupLoadMore(engine, refreshView, this);
                engine.bindView(recyclerView);
            } catch (Exception exception) {
                // reportError has its own try so that a failing metric call still lets
                // reportException log the original exception.
                try {
                    reportError(exception);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reportException(exception);
            }
        }
    }

    public void setEventListener(EventNotifier listener) {
        if (engine != null) {
            // Uses the registry service that initEngine registered on this engine.
            EventProducerRegistry registry = engine.getService(EventProducerRegistry.class);
            registry.registerProducer(TAG, listener);
        }
    }

    public void cacheData(CountdownItem item) {
        // Stored in the parser under the item's own tag, so an item with a tag already in use
        // takes that tag's place.
        dataCache.registerHolder(item.getTag(), item);
    }

    /**
     * True only when index is inside the card list and the card there has exactly the given id; a
     * null id, an out-of-range index or any exception gives false.
     */
    public final boolean isCardIdAt(int index, String id) {
        try {
            if (index >= 0 && index < engine.getGroupBasicAdapter().getGroups().size()) {
                Card card = engine.getGroupBasicAdapter().getGroups().get(index);
                return id != null && id.equals(card.id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isDividerCard(int position) {
        return isCardIdAt(position, "divider10dpcard");
    }


    public boolean isLoadMoreCard(int position) {
        return isCardIdAt(position, "android_load_more");
    }

    /**
     * Counts cards (groups), not the item cells inside them; 0 when the engine, its adapter or its
     * group list is missing.
     */
    public int getCardCount() {
        if (engine != null && engine.getGroupBasicAdapter() != null && engine.getGroupBasicAdapter().getGroups() != null) {
            return engine.getGroupBasicAdapter().getGroups().size();
        }
        return 0;
    }

    public TangramEngine getEngine() {
        return engine;
    }

    /**
     * Builds the load-more card as a Card instead of JSON and sets loadMoreAdded before the card
     * is on the engine, so the caller must add it. On a JSON error it returns null and clears the
     * flag.
     */
    public final Card createLoadMoreCard() {
        try {
            LoadMoreDataList loadMore = new LoadMoreDataList();
            JSONObject object = loadMore.toJSONObject();
            Card card = engine.parseSingleData(object);
            loadMoreAdded = true;
            return card;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("tangram", "add loadmore error");
            loadMoreAdded = false;
        }
        return null;
    }

    public String getPrimaryKey() {
        return dataCache.getBigPromModuleKey();
    }

    public String getSecondaryKey() {
        return dataCache.getNewUserModuleKey();
    }

    public String getTertiaryKey() {
        return dataCache.getTimeBuyModuleKey();
    }

    public WeakObjectCache getInjector() {
        return injector;
    }

    /**
     * Stores the refresh view and its inner RecyclerView, hooks the scroll listener, and builds
     * the scroll service on the inner view; initEngine needs all of these.
     */
    public void bindRefreshView(HTRefreshRecyclerView refreshRecyclerView) {
        this.refreshView = refreshRecyclerView;
        this.recyclerView = refreshRecyclerView.getRecyclerView();
        this.refreshView.addOnScrollListener(scrollListener);
        this.scrollHandleService = new YxRecyclerViewScrollHandleService(recyclerView);
    }

    public final void applyCacheData(JSONArray cards, boolean updateAll) {
        // A full update clears IndexDataCache first, except while a refresh is under way.
        if (updateAll && !refreshing) {
            IndexDataCache.clearAll();
        }

        //本地缓存创建
        dataCache.parseAsync(cards);
    }

    /**
     * Needs an engine and a non-null card list. The raw JSON goes to the cache, any earlier
     * load-more card is removed, and when hasMore a new load-more card is added to the end of
     * modelCards (the caller's list is changed). Example: five cards, hasMore true, updateAll
     * false: six cards are appended, the last one load-more, and the next call removes it before
     * it appends again.
     */
    public void updateCards(List<Card> modelCards, JSONArray cards, boolean hasMore, boolean updateAll, boolean noComments) {
        if (engine != null && modelCards != null) {
            applyCacheData(cards, updateAll);
            // Removing the old card first means at most one load-more card sits on the feed,
            // always at the end.
            if (loadMoreAdded) {
                removeLoadMoreCard();
            }

            modelCards.size();
            if (hasMore) {
                Card card = createLoadMoreCard();
                modelCards.add(card);
            }

            if (updateAll) {
                // A full update replaces all engine data; otherwise the cards are appended and the
                // load-more manager reset for the next page.
                engine.setData(modelCards);
            } else {
                engine.appendData(modelCards);
                loadmoreManager.resetLoadMore();
            }
        }
    }

    /**
     * Sends the message to the log reporter and logcat; error must not be null.
     */
    public void reportException(Throwable error) {
        LogUtils2.reportError(error.getMessage());
        Log.e("tangram", "tangram erorr" + error.getMessage());
    }

    public void destroy() {
        if (engine != null) {
            engine.destroy();
        }
    }

    /**
     * Looks only at the last card: it is removed when its id is "android_load_more", and the flag
     * is cleared either way.
     */
    public final void removeLoadMoreCard() {
        if (loadMoreAdded) {
            int index = engine.getGroupBasicAdapter().getGroups().size() - 1;
            Card card = engine.getGroupBasicAdapter().getGroups().get(index);
            if ("android_load_more".equals(card.id)) {
                engine.removeData(index);
            }
            loadMoreAdded = false;
        }
    }

    public void scrollToPosition(int index) {
        // Scrolls so the item at index is at the top with no offset; negative indexes, or a
        // missing engine or layout manager, do nothing.
        if (index >= 0 && engine != null && engine.getLayoutManager() != null) {
            engine.getLayoutManager().scrollToPositionWithOffset(index, 0);
        }
    }

    public void setEngine(TangramEngine createEngine) {
        engine = createEngine;
    }

    public void setRefreshing(boolean refreshing) {
        // Read by applyCacheData to decide whether a full update may clear IndexDataCache.
        this.refreshing = refreshing;
    }
}
