/*
 * Drives a Tangram feed inside a refreshable RecyclerView: cards are flattened into cells and
 * rendered by one adapter under a staggered grid. initFeed registers a cache, an error-reporting
 * cell support and an option-panel controller with the engine. bindRefreshView then attaches the
 * engine, scroll listener, load-more helper and adapter to a view, and setCards supplies pages of
 * data. setCards does nothing until the adapter exists, so the engine must be set and a view bound
 * first. Scrolling near the end, or the panel becoming visible, asks the load-more helper for the
 * next page.
 */
package app.home.feed.tangram;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.tangram.extend.YxRecyclerViewScrollHandleService;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.single.SimpleGridDivider;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.single.SingleLayoutStyleAdapter;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.BaseCellBinderResolver;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.DoubleColumnCard;
import com.tmall.wireless.tangram.structure.card.GridCard;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;
import com.tmall.wireless.tangram.support.CellSupport;

import app.home.recommend.pool.ViewPool;
import app.tangram.promo.HomeTangramManager;
import app.cache.WeakObjectCache;
import app.util3.LogUtils2;
import app.util3.ScreenUtil;
import app.util3.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 复杂布局信息流view
 */
public class TangramFeedView extends HomeTangramManager implements OptionPanelController.OptionPanelListener {
    /**
     * Stays null until the first accepted setCards call builds it. Later calls keep that first
     * column count and those gaps.
     */
    public RecyclerView.LayoutManager layoutManager;
    public HTRefreshRecyclerView refreshView2;
    public RecyclerView recyclerView2;
    public SingleLayoutStyleAdapter adapter;
    public LoadMoreHelper loadMoreState = new LoadMoreHelper();
    public OptionPanelController feedLoader;
    public YxRecyclerViewScrollHandleService scrollHandleService2;
    /**
     * Registered with the engine as a service. It holds the view pool, the option-panel controller
     * and the bound refresh view.
     */
    public WeakObjectCache cardLoader;


    public boolean canLoadMore() {
        return true;
    }

    @Override
    public void updateLoadMore(boolean hasMore) {
        if (loadMoreState != null)
            loadMoreState.onRefreshCompleted(hasMore);
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener listener) {
        if (loadMoreState != null)
            loadMoreState.setLoadMoreListener(listener);
    }

    /**
     * Does nothing before initFeed has created the controller.
     */
    public void refresh() {
        if (feedLoader != null)
            feedLoader.show(null, null, -1);
    }

    /**
     * Reports every bind or parse exception: it prints the exception, logs each stack frame
     * through the caller logger, then sends it to Crashlytics and reportError. A failure while
     * reporting is swallowed so it does not propagate out of the handler.
     */
    public class ErrorReportingCellSupport extends CellSupport {
        @Override
        public void onBindViewException(BaseCell baseCell, View view, Exception e) {
            super.onBindViewException(baseCell, view, e);
            e.printStackTrace();
            for (StackTraceElement element : e.getStackTrace()) {
                LogUtils2.logWithCaller(element.toString());
            }
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
                reportError(e);
            } catch (Exception e1) {
                //NOP
            }
        }

        @Override
        public void onException(String reasonType, Exception e) {
            super.onException(reasonType, e);
            e.printStackTrace();
            for (StackTraceElement element : e.getStackTrace()) {
                LogUtils2.logWithCaller(element.toString());
            }
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
                reportError(e);
            } catch (Exception e1) {
                //NOP
            }
        }

        /**
         * Returns true for every cell.
         */
        @Override
        public boolean isValid(BaseCell cell) {
            return true;
        }
    }


    /**
     * Returns the largest of maxValue and the array entries; a null or empty array returns
     * maxValue unchanged. For example, ([17, 18], 0) gives 18 and ([-1, -1], 0) gives 0.
     */
    public final int findMaxValue(int[] values, int maxValue) {
        if(values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] > maxValue) maxValue = values[i];
            }
        }
        return maxValue;
    }

    /**
     * 初始化抽象化Adapter
     */
    public void initAdapter(Context context) {
        // Built once, and only after the engine exists, because it resolves cell binders through
        // the engine's BaseCellBinderResolver service.
        if (adapter == null && engine != null) {
            adapter = new SingleLayoutStyleAdapter(context, engine.getService(BaseCellBinderResolver.class));
        }
    }

    public void initFeed(Context context) {
        // Without an engine nothing is registered and feedLoader stays null. An exception during
        // setup goes to reportError, and a failure there is only printed.
        if (engine == null) {
            return;
        }
        try {
            cardLoader = new WeakObjectCache();
            engine.register(WeakObjectCache.class, cardLoader);
            engine.register(CellSupport.class, new ErrorReportingCellSupport());
            engine.setPreLoadNumber(2);
            cardLoader.put(new ViewPool(context, null));
            feedLoader = new OptionPanelController();
            // setListener(this) routes the controller's callbacks to this class's
            // OptionPanelListener methods.
            feedLoader.setListener(this);
            cardLoader.put(feedLoader);
        } catch (Exception e) {
            try {
                reportError(e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    public void setCards(List<Card> cards, JSONArray array, boolean hasMore, boolean removeOld) {
        // Null or empty pages, and calls before the engine and adapter are ready, are dropped
        // without passing hasMore on.
        if (engine == null || adapter == null || cards == null || cards.size() == 0) {
            return;
        }
        List<BaseCell> newCells = new ArrayList<>();
        Style style = null;
        // Only valid staggered or double-column cards that have cells contribute. Their cells are
        // concatenated in card order, and the first such card's style decides the grid.
        for (Card card : cards) {
            if ((card instanceof StaggeredCard ||
                    card instanceof DoubleColumnCard) && card.isValid() && card.getCells().size() > 0) {
                newCells.addAll(card.getCells());
                if (style == null)
                    style = card.style;
            }

        }
        if (layoutManager == null) {
            boolean isStaggeredStyle = style != null && (StaggeredCard.class.getName() + "$StaggeredStyle").equals(style.getClass().getName());
            int columns = 2, h = 0, v = 0;
            if (isStaggeredStyle) {
                // The served Tangram keeps StaggeredCard's style class package-private: its column
                // and gaps are read from the style's JSON as that class reads them.
                int column = style.extras.optInt("column", 2);
                // A missing column count, or one of 0 or 1, falls back to 2.
                columns = column > 1 ? column : 2;
                h = Style.parseSize(style.extras.optString("hGap"), 0);
                v = Style.parseSize(style.extras.optString("vGap"), 0);
            } else {
                // Grid styles give the columns and gaps directly. Any other style, or none at all,
                // gets 2 columns and 10 dp gaps both ways.
                boolean isGridStyle = style instanceof GridCard.GridStyle;
                if (isGridStyle) {
                    GridCard.GridStyle csStyle = (GridCard.GridStyle) style;
                    columns = csStyle.column > 1 ? csStyle.column : 2;
                    h = csStyle.hGap;
                    v = csStyle.vGap;
                } else {
                    h = v = ScreenUtil.dpToPx(10);
                }
            }
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(columns, RecyclerView.VERTICAL);
            // GAP_HANDLING_NONE stops the manager from moving items between spans to fill gaps.
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            refreshView2.setLayoutManager(manager);
            layoutManager = manager;
            // The count is read once and index 0 is removed that many times, which clears every
            // existing decoration.
            int decorSize = refreshView2.getRecyclerView().getItemDecorationCount();
            //清空可能存在的decor
            for (; decorSize > 0; decorSize--) {
                refreshView2.getRecyclerView().removeItemDecorationAt(0);
            }

            SimpleGridDivider decor = new SimpleGridDivider(columns, h, v);
            decor.setIncludeEdge(false);
            refreshView2.getRecyclerView().addItemDecoration(decor);
        }
        // With removeOld the adapter contents are replaced; otherwise the new cells are appended
        // after the existing ones.
        if (removeOld) {
            this.adapter.setData(newCells);
        } else {
            this.adapter.addCells(newCells);
        }
        if (feedLoader != null) {
            // The controller is told the new total after the adapter has changed.
            feedLoader.setItemCount(adapter.getItemCount());
        }
        // hasMore reaches the load-more helper only after the adapter holds the new cells.
        loadMoreState.onRefreshCompleted(hasMore);
    }


    @Override
    public void onVisibilityChanged(boolean show) {
        // Only showing has an effect: a load-more request is posted to the main thread 500 ms
        // later. Hiding is ignored and does not cancel a pending post.
        if (show) {
            ThreadUtil.postToMainDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreState != null) {
                        loadMoreState.onLoadMore();
                    }
                }
            }, 500);
        }
    }

    @Override
    public TangramEngine getEngine() {
        return engine;
    }

    @Override
    public void bindRefreshView(HTRefreshRecyclerView refreshView) {
        // Rebinding the same view does nothing. A new view first takes the scroll listener off the
        // old one.
        if (this.refreshView2 != refreshView) {
            if (this.refreshView2 != null)
                this.refreshView2.removeOnScrollListener(scrollListener2);
            this.refreshView2 = refreshView;
            this.recyclerView2 = refreshView.getRecyclerView();
            this.refreshView2.addOnScrollListener(scrollListener2);
            this.scrollHandleService2 = new YxRecyclerViewScrollHandleService(recyclerView2);
            Context context = this.refreshView2.getContext();
            if (engine != null) {
                engine.register(YxRecyclerViewScrollHandleService.class, scrollHandleService2);
                // The scroll service is registered first, then the engine is unbound from any
                // previous view before binding the new RecyclerView.
                engine.unbindView();
                engine.bindView(recyclerView2);
            }
            // If initFeed has not run, the cache is null and the view is not stored.
            if (this.cardLoader != null)
                this.cardLoader.put(this.refreshView2);
            loadMoreState.bind(context, refreshView);
            int padding = ScreenUtil.dpToPx(10);
            refreshView.setPadding(padding, 0, padding, 0);
            // The adapter is created here because it needs a context. If the engine is still null,
            // it stays null and setCards keeps returning early.
            initAdapter(context);
            refreshView.setAdapter(adapter);
        }
    }

    @Override
    public void destroy() {
        // Destroys the engine, then detaches the scroll listener and empties the adapter; the
        // fields keep their references.
        if (engine != null) {
            engine.destroy();
        }
        if (refreshView2 != null) {
            refreshView2.removeOnScrollListener(scrollListener2);
        }
        if (adapter != null) {
            adapter.setData(null);
        }
    }


    public HTBaseRecyclerView.OnScrollListener scrollListener2 = new HTBaseRecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // When scrolling settles over a non-empty list, the controller's dismissPrevious is
            // called.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView2.getChildCount() == 0) return;
                if (feedLoader != null) {
                    feedLoader.dismissPrevious();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (feedLoader != null) {
                // Every scroll delta, upward included, reaches the controller before the load-more
                // check.
                feedLoader.onScroll(dy);
            }
            if (recyclerView2 != null && adapter != null && layoutManager != null) {
                // Preloading is considered only on downward scrolls, and only while no load is
                // already running.
                if (dy > 0) {
                    if (!loadMoreState.isLoading()) {
                        int position = 0, totals = 2;
                        // For a staggered grid, the furthest last-visible position across spans is
                        // used and the threshold is 2 * span count. A linear manager keeps a
                        // threshold of 2.
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            int[] positionArray = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                            position = findMaxValue(positionArray, position);
                            totals = 2 * positionArray.length;
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        }
                        int itemCount = adapter.getItemCount();
                        //剩余条目不足时预加载下一页
                        if (position > 0 && itemCount > 0) {
                            // Example: with 2 spans, last visible [17, 18] and 22 items, position
                            // is 18 and the threshold is 4. Since 22 - 18 = 4 < 5, the next page
                            // is requested; with 30 items, the 12 remaining do not trigger it. A
                            // position of 0, including nothing visible, never triggers.
                            int loadPosition = totals;
                            if (itemCount - position < loadPosition + 1) {
                                loadMoreState.onLoadMore();
                            }
                        }
                    }
                }
            }
        }
    };
}
