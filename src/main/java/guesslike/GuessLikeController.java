/*
 * Drives a two-or-more-column staggered "guess you like" feed on top of a Tangram engine.
 * bindRecyclerView attaches the engine, the scroll listener, the load-more footer and the adapter
 * to a refresh view. onCardsParsed then turns parsed staggered or double-column cards into cells
 * and builds the grid layout once, from the first batch's style. Scrolling near the end asks
 * LoadMoreController for the next page, whose result comes back through onCardsParsed.
 * OptionGuideHelper, registered through a WeakObjectCache service, hides the guide on scroll and
 * triggers an extra load when a guide near the end is dismissed.
 */
package guesslike;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncViewPool;
import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;
import com.netease.yanxuan.tangram.extend.YxRecyclerViewScrollHandleService;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.single.GuessLikeSGLM;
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

import app.cache.WeakObjectCache;
import app.util.HandlerUtil;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GuessLikeController extends TangramBizHelper implements OptionGuideHelper.GuideVisibilityListener {


    /**
     * Outer refresh wrapper. A repeated bindRecyclerView with the same instance is ignored.
     */
    public HTRefreshRecyclerView refreshView;

    /**
     * Inner list of refreshView. Set together with refreshView, and read by the scroll listener.
     */
    public RecyclerView recyclerView;

    public OptionGuideHelper guideHelper;
    /**
     * 猜你喜欢数据
     */
    public SingleLayoutStyleAdapter adapter;

    /**
     * Created lazily in onCardsParsed on the first non-empty batch, so span lookups stay unusable
     * until data arrives.
     */
    public StaggeredGridLayoutManager layoutManager;

    /**
     * Registered with the engine as a service so that cells can look up the view pool, the guide
     * helper and the bound refresh view through it.
     */
    public WeakObjectCache pluginRegistry;

    public SimpleGridDivider divider = null;

    public YxRecyclerViewScrollHandleService scrollHandler;

    /**
     * Owns the loadReady/loadingMore flags that gate every next-page request from this controller.
     */
    public LoadMoreController loadMoreController = new LoadMoreController();

    public int tabId;

    public GuessLikeController(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Binding a null target with a null panel unbinds the guide. Through GuideState.bind this also
     * hides the previously bound panel when its target was non-null.
     */
    public void clearGuideState() {
        if (guideHelper != null) {
            guideHelper.showGuide(null, null, -1);
        }
    }

    /**
     * Returns the first later adapter position laid out in the same column as position, searching
     * only up to that column's last visible item. For example, with two spans, position 3 in span
     * 1 and last visible [8, 9], it scans 4 to 9. It returns -1 when position is off-screen or no
     * such item is visible.
     */
    public int findNextSameSpanPosition(int position) {
        int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
        // Off-screen views have no span index and yield -1, which also fails this bounds check.
        if (getSpanIndex2(position) < 0
                || getSpanIndex2(position) >= lastPositions.length) {
            return -1;
        }
        int lastCol = lastPositions[getSpanIndex2(position)];
        for (int i = position + 1; i <= lastCol; i++) {
            if (getSpanIndex2(position) == getSpanIndex2(i)
                    && getSpanIndex2(i) != -1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Largest of currentMax and every value in positions. For example, [7, 9] with 0 gives 9, and
     * null or empty returns currentMax unchanged.
     */
    public final int findMaxPosition(int[] positions, int currentMax) {
        if (positions != null && positions.length > 0) {
            for (int pos : positions) {
                currentMax = pos > currentMax ? pos : currentMax;
            }
        }
        return currentMax;
    }

    /**
     * Span index is readable only for an attached view; any position without a laid-out view gives
     * -1.
     */
    public final int getSpanIndex2(int position) {
        View v = layoutManager.findViewByPosition(position);
        if (v != null && v.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams()).getSpanIndex();
        } else {
            return -1;
        }
    }

    /**
     * The adapter needs the engine's cell binder resolver, so it stays null while there is no
     * engine.
     */
    public void ensureAdapter(Context context) {
        if (adapter == null && engine != null) {
            BaseCellBinderResolver resolver = (BaseCellBinderResolver) engine.getService(BaseCellBinderResolver.class);
            adapter = new SingleLayoutStyleAdapter(context, resolver);
        }
    }

    /**
     * Has to run before bindRecyclerView so that the registry exists when the refresh view is put
     * into it. Errors are only logged, leaving later fields possibly null.
     */
    public void setupTangram(Context context) {
        if (engine == null) {
            return;
        }
        try {
            pluginRegistry = new WeakObjectCache();
            engine.register(WeakObjectCache.class, pluginRegistry);
            engine.register(CellSupport.class, new GuessLikeCellSupport());
            // Preload number passed to Tangram is 2.
            engine.setPreLoadNumber(2);
            pluginRegistry.put(new AsyncViewPool(context, null));
            guideHelper = new OptionGuideHelper();
            guideHelper.setVisibilityListener(this);
            pluginRegistry.put(guideHelper);
        } catch (Exception exception) {
            try {
                logException(exception);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Inserts cell directly below moveCol in the same column. It does nothing when that column has
     * no later visible item.
     */
    public void refreshCell(BaseCell cell, int moveCol) {
        int nextRowCol = findNextSameSpanPosition(moveCol);
        if (adapter == null || nextRowCol == -1) {
            return;
        }
        adapter.insertCell(cell, nextRowCol);
    }

    public void markDynamicCards(int guidePosition) {
        if (adapter != null) {
            // 将引导位置及其前后相邻的卡片标记为动态卡片
            for (int i = guidePosition - 1; i <= guidePosition + 1; i++) {
                BaseCell overlayCell = adapter.getCell(i);
                if (overlayCell != null) {
                    overlayCell.addBizParam("dynamic_card_flag", true);
                }
            }
        }
    }

    /**
     * No-op until ensureAdapter has created the adapter.
     */
    public void updateCell(BaseCell cell, int position) {
        if (adapter != null) {
            adapter.updateCell(cell, position);
        }
    }

    @Override
    public void finishLoadMore(boolean lastPage) {
        if (loadMoreController != null) {
            loadMoreController.finishRefresh(lastPage);
        }
    }

    @Override
    public void setHelperListener(HelperListener listener) {
        if (loadMoreController != null) {
            loadMoreController.setLoadMoreListener(listener);
        }
    }

    /**
     * Dereferences loadMoreController without the null check other methods use.
     */
    public void setLoadingState(boolean loading) {
        loadMoreController.setLoadingVisible(loading);
    }

    /**
     * Always true; load gating actually happens in LoadMoreController.
     */
    public boolean canLoadMore() {
        return true;
    }

    /**
     * Moves the scroll listener from any previous view to the new one before rebinding the engine
     * to the inner RecyclerView.
     */
    @Override
    public void bindRecyclerView(HTRefreshRecyclerView view) {
        if (refreshView == view) {
            return;
        }
        if (refreshView != null) {
            refreshView.removeOnScrollListener(scrollListener);
        }
        refreshView = view;
        recyclerView = view.getRecyclerView();
        refreshView.addOnScrollListener(scrollListener);
        scrollHandler = new YxRecyclerViewScrollHandleService(recyclerView);
        Context context = refreshView.getContext();
        if (engine != null) {
            engine.register(YxRecyclerViewScrollHandleService.class, scrollHandler);
            engine.unbindView();
            engine.bindView(recyclerView);
        }
        if (pluginRegistry != null) {
            // Lets cells reach the refresh view through the registry; skipped if setupTangram
            // never ran.
            pluginRegistry.put(refreshView);
        }
        loadMoreController.attachRecyclerView(context, refreshView);
        // 内边距
        int horizontalPadding = ScreenUtils2.dp2px(10f);
        refreshView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // Adapter may still be null here if there is no engine.
        ensureAdapter(context);
        refreshView.setAdapter(adapter);
    }

    @Override
    public void onCardsParsed(List<Card> cards, JSONArray virtualLayoutArray,
                              boolean hasNext, boolean refresh) {
        // An empty or missing batch returns before finishRefresh, so the loading flags are not
        // reset for it.
        if (engine == null || adapter == null || cards == null
                || cards.size() == 0) {
            return;
        }
        List<BaseCell> cellList = new ArrayList<>();
        Style style = null;
        for (Card card : cards) {
            // Only valid, non-empty staggered or double-column cards contribute cells, and the
            // first such card's style decides the grid.
            if ((card instanceof StaggeredCard) || (card instanceof DoubleColumnCard)) {
                if (card.isValid() && card.getCells().size() > 0) {
                    cellList.addAll(card.getCells());
                    if (style == null) {
                        style = card.style;
                    }
                }
            }
        }
        for (BaseCell c : cellList) {
            // Each cell carries the tab it belongs to.
            c.addBizParam("guesslike_tab_id", tabId);
        }
        // Built once, so later batches keep the first batch's column count even if their style
        // differs.
        if (layoutManager == null) {
            // grid
            int column = 2;
            if (style != null && (StaggeredCard.class.getName() + "$StaggeredStyle").equals(style.getClass().getName())) {
                // The served Tangram keeps StaggeredCard's style class package-private; its column
                // is the "column" of the style's JSON.
                column = style.extras.optInt("column", 2);
                // Values of 1 or less fall back to 2. For example, a JSON column of 1 gives 2, and
                // 3 stays 3.
                column = column > 1 ? column : 2;
            } else if (style instanceof GridCard.GridStyle) {
                column = ((GridCard.GridStyle) style).column;
                column = column > 1 ? column : 2;
            } else {
                ScreenUtils2.dp2px(10f);
            }
            // spacing
            int spacing = ScreenUtils2.dp2px(10f);
            StaggeredGridLayoutManager manager = new GuessLikeSGLM(column, 1);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            refreshView.setLayoutManager(manager);
            layoutManager = manager;
            // Every existing decoration is removed, always at index 0, so only the new divider
            // adds spacing.
            int removeActiveCount = refreshView.getRecyclerView().getItemDecorationCount();
            while (removeActiveCount-- > 0) {
                refreshView.getRecyclerView().removeItemDecorationAt(0);
            }
            divider = new SimpleGridDivider(column, spacing, spacing);
            divider.setIncludeEdge(false);
            refreshView.getRecyclerView().addItemDecoration(divider);

        }
        // A refresh replaces all cells, and a next page appends.
        if (refresh) {
            adapter.setData(cellList);
        } else {
            adapter.addCells(cellList);
        }
        if (guideHelper != null) {
            // dismissGuide's near-end check uses this count.
            guideHelper.setItemCount(adapter.getItemCount());
        }

        // hasNext becomes loadReady, so after the last page further load requests are refused.
        loadMoreController.finishRefresh(hasNext);
    }

    @Override
    public TangramEngine getEngine() {
        return engine;
    }

    /**
     * Releases the engine, stops scroll callbacks and clears adapter data; the controller is not
     * rebound afterwards here.
     */
    @Override
    public void onDestroy() {
        if (engine != null) {
            engine.destroy();
        }
        if (refreshView != null) {
            refreshView.removeOnScrollListener(scrollListener);
        }
        if (adapter != null) {
            adapter.setData(null);
        }
    }

    public HTBaseRecyclerView.OnScrollListener scrollListener = new HTBaseRecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            // Guide check runs only once scrolling stops with items on screen.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView.getChildCount() == 0) {
                    return;
                }
                if (guideHelper != null) {
                    guideHelper.checkGuide();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (guideHelper != null) {
                guideHelper.onScrolled(dy);
            }
            if (recyclerView != null
                    && adapter != null
                    && layoutManager != null
                    && dy > 0
                    && !loadMoreController.isLoadingMore()) {
                int[] lastPostion = layoutManager.findLastVisibleItemPositions(null);
                int position = findMaxPosition(lastPostion, 0);
                // Threshold is twice the span count, raised by one by the pre-increment below.
                // With two spans, 40 items and a max last-visible of 36, 4 < 5 triggers a load,
                // while 35 leaves 5 and does not.
                int prefetchNum = lastPostion.length * 2;
                int count = adapter.getItemCount();
                // 剩余条目不超过列数两倍时，触发下次加载
                if (position > 0 && count > 0 && (count - position < ++prefetchNum)) {
                    loadMoreController.onLoadMore();
                }
            }
        }
    };

    public void scrollToTop() {
        refreshView.getRecyclerView().scrollToPosition(0);
    }

    /**
     * True arrives when a dismissed guide sat within 12 items of the end. The load is delayed 500
     * ms, and LoadMoreController still drops it if a load is running or there are no more pages.
     */
    @Override
    public void onGuideVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // 触发下一次加载
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreController != null) {
                        loadMoreController.onLoadMore();
                    }
                }
            }, 500);
        }
    }

    /**
     * Accepts every cell and routes bind and card errors to the console, the daily log and
     * logException.
     */
    public class GuessLikeCellSupport extends CellSupport {
        @Override
        public boolean isValid(BaseCell cell) {
            return true;
        }

        @Override
        public void onBindViewException(BaseCell cell, View view, Exception ex) {
            super.onBindViewException(cell, view, ex);

            ex.printStackTrace();
            StackTraceElement[] temp = ex.getStackTrace();
            // Each stack frame is written as its own daily-log entry.
            for (StackTraceElement s : temp) {
                LogUtil.writeDailyLogAsync(s.toString());
            }
            try {
                // Failures of the logger itself are swallowed so that error reporting cannot throw
                // out of binding.
                logException(ex);
            } catch (Exception ex1) {
                //Ignore
            }
        }

        @Override
        public void onException(String cardId, Exception ex) {
            super.onException(cardId, ex);
            ex.printStackTrace();
            StackTraceElement[] temp = ex.getStackTrace();
            for (StackTraceElement s : temp) {
                LogUtil.writeDailyLogAsync(s.toString());
            }
            try {
                logException(ex);
            } catch (Exception ex1) {
                //Ignore
            }
        }
    }
}
