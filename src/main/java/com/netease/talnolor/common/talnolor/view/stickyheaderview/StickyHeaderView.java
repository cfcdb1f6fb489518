/*
 * Pins a copy of the current section header above a RecyclerView, placed as this layout's first
 * child either directly or wrapped in an HTRefreshRecyclerView. On the first layout pass,
 * setupHeaderContainer finds the list and its StickyRecycleViewAdapter, adds an overlay
 * FrameLayout, and registers scrollListener and dataObserver. The positions of StickyHeaderItem
 * entries are cached in stickyPositions, and stickyStack holds those at or above the current top
 * position, with the header to show on top. showStickyHeader builds a holder for that item by
 * reflection, caches it per holder class and binds the item to it, while changeListener hears each
 * update and clear.
 */
package com.netease.talnolor.common.talnolor.view.stickyheaderview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Px;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;

import common.adapter.ItemModel;
import lib.common.recycler.item.HolderInjector;
import lib.common.recycler.item.ItemLayout;
import app.sticky.StickyHeadListener;
import app.sticky.StickyHeaderItem;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class StickyHeaderView extends FrameLayout {

    /**
     * Told of each header shown and each clear; may be null.
     */
    public StickyHeadListener changeListener;

    /**
     * Set on the first setup attempt, even one that finds no list or adapter, so setup is never
     * retried.
     */
    public boolean initialized = false;

    public RecyclerView recyclerView;
    /**
     * The direct child, either the refresh wrapper or the list itself; recyclerView is always the
     * list inside it.
     */
    public View rootView;
    /**
     * Stays -1 until setup completes, and onScrolled does nothing while it is -1.
     */
    public int headerHeight = -1;

    /**
     * Added after the list, so it is drawn above it; setY moves it down to stickyTopMargin.
     */
    public FrameLayout headerContainer;

    public StickyRecycleViewAdapter adapter;

    public RecyclerView.LayoutManager layoutManager;

    public LayoutInflater inflater;
    /**
     * Holders keyed by the hash code of their class, so each holder class is inflated once until
     * onChanged clears the cache.
     */
    public SparseArray<StickyBaseViewHolder> holderCache;

    /**
     * Ascending sticky positions at or before the current top item; the top element is the header
     * that should be pinned.
     */
    public Stack<Integer> stickyStack = new Stack<>();
    /**
     * Adapter positions of every StickyHeaderItem, in ascending order because they are collected
     * by a forward scan.
     */
    public List<Integer> stickyPositions = new ArrayList<>();

    /**
     * Returns false for a null list as well as for any index outside 0..size-1.
     */
    public static boolean isIndexInRange(final int index, final List list) {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * Holder class of the header shown, or null when none; compared with the next class to decide
     * whether the container's view must be swapped.
     */
    public Class currentHolderClass = null;
    /**
     * -1 when no header is shown; onScrolled compares it with the stack top to skip rebinding the
     * same header.
     */
    public int currentStickyIndex = -1;

    /**
     * Pixel offset at which the header is pinned; when nonzero, the item under y = stickyTopMargin
     * counts as the current position instead of the first visible one.
     */
    public int stickyTopMargin = 0;

    /**
     * Rebuilds stickyPositions from scratch by testing every adapter item, one pass per data
     * change.
     */
    private void getAllStickyHeader() {
        if (adapter == null) {
            return;
        }
        stickyPositions.clear();
        int count = adapter.getItems().size();
        for (int index = 0; index < count; ++index) {
            if (adapter.getItems().get(index) instanceof StickyHeaderItem) {
                stickyPositions.add(index);
            }
        }
    }

    public StickyHeaderView(Context context) {
        super(context);
        init(context);
    }

    public StickyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }


    /**
     * Every constructor ends here; only the inflater is set, since the list and adapter are found
     * later, in onLayout.
     */
    public final void init(Context context) {
        inflater = LayoutInflater.from(context);
        stickyPositions.clear();
    }

    /**
     * Forwards scroll events of the list and listens for data changes of the sticky adapter.
     */
    public final void bindListeners() {
        if (recyclerView == null || adapter == null) {
            return;
        }
        // The refresh wrapper takes its scroll listener through d, so its events are relayed to
        // scrollListener; a plain list gets scrollListener directly.
        if (rootView instanceof HTRefreshRecyclerView) {
            ((HTRefreshRecyclerView) rootView).d(new HTBaseRecyclerView.e_2() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            recyclerView.addOnScrollListener(scrollListener);
        }
        // addStickyObserver ignores an observer already added, so a repeated call does not
        // register dataObserver twice.
        adapter.addStickyObserver(dataObserver);
    }

    /**
     * Runs from onLayout; the list and its adapter must be in place before the first layout,
     * because the initialized flag stops any later attempt.
     */
    public final void setupHeaderContainer() {
        if (initialized) {
            return;
        }
        initialized = true;

        View child = getChildAt(0);
        if (child instanceof HTRefreshRecyclerView) {
            HTRefreshRecyclerView refreshRecyclerView = (HTRefreshRecyclerView) child;
            recyclerView = refreshRecyclerView.getRecyclerView();
            if (refreshRecyclerView.getAdapter() instanceof StickyRecycleViewAdapter) {
                adapter = (StickyRecycleViewAdapter) refreshRecyclerView.getAdapter();
            }
            rootView = child;
        } else if (child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            if (recyclerView.getAdapter() instanceof StickyRecycleViewAdapter) {
                adapter = (StickyRecycleViewAdapter) recyclerView.getAdapter();
            }
            rootView = child;
        } else {
            return;
        }

        // Without a StickyRecycleViewAdapter no overlay is added and headerHeight stays -1, so
        // scrolling never pins anything.
        if (adapter == null) {
            return;
        }

        headerContainer = new FrameLayout(getContext());
        headerContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(headerContainer);

        // holderCache must exist before bindListeners runs, because dataObserver's onChanged
        // clears it.
        holderCache = new SparseArray<>();
        layoutManager = recyclerView.getLayoutManager();

        headerHeight = 0;

        bindListeners();
        getAllStickyHeader();
    }

    /**
     * Returns the first sticky position at or after the given one, or -1 when there is none; e.g.
     * positions [2, 8, 15] with 9 give 15, and with 8 give 8 itself.
     */
    public final int findNextStickyPosition(int firstVisiblePosition) {
        if (stickyPositions.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < stickyPositions.size(); i++) {
            if (stickyPositions.get(i) >= firstVisiblePosition) {
                return stickyPositions.get(i);
            }
        }
        return -1;
    }


    /**
     * On each scroll, picks the sticky item that governs the top row and pins it, skipping the
     * rebind when that header is already shown.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            if (headerHeight == -1 || adapter == null || layoutManager == null) {
                return;
            }
            // Seeds an empty stack with the first sticky position so the comparisons below have a
            // top to read.
            if (stickyStack.isEmpty()) {
                if (stickyPositions.size() <= 0) {
                    return;
                }
                stickyStack.push(stickyPositions.get(0));
            }

            int curPos = 0;
            // With no margin, the first visible item is the current one; otherwise the item under
            // y = stickyTopMargin is.
            if (stickyTopMargin == 0) {
                curPos = computeFirstVisiblePosition();
            } else {
                curPos = computePositionAtY((float) stickyTopMargin);
            }
            // Scrolled above the first header: unpin and tell the listener, but only if something
            // is pinned.
            if (stickyStack.firstElement() > curPos) {
                if (currentHolderClass != null) {
                    clearStickyHeaderAndNotify();
                }
                return;
            }

            int curStackPos = stickyStack.peek();
            // Find the last sticky position at or before curPos and, if it differs from the
            // stack top, rebuild the stack with every position up to it. Example: positions [2, 8,
            // 15] and curPos 10 give stack [2, 8], so header 8 is shown. A sticky item exactly at
            // curPos is pinned at once, as onChanged pins it.
            if (stickyPositions.size() > 0 && stickyPositions.get(0) <= curPos) {
                int index = stickyPositions.size() - 1;
                for (; index > 0; index--) {
                    if (stickyPositions.get(index) <= curPos) {
                        break;
                    }
                }
                if (index >= 0 && stickyPositions.get(index) != curStackPos) {
                    stickyStack.clear();
                    curStackPos = stickyPositions.get(index);
                    for (int i = 0; i <= index; i++) {
                        stickyStack.push(stickyPositions.get(i));
                    }
                }
            }

            int nextPos = findNextStickyPosition(curPos);
            View nextStickyView = layoutManager.findViewByPosition(nextPos);
            if (nextStickyView == null) {
                // Rebinds only when the stack top differs from the header shown, then moves the
                // container to stickyTopMargin.
                if (currentStickyIndex != curStackPos) {
                    showStickyHeader(curStackPos);
                    headerContainer.setY(stickyTopMargin);

                }
                return;
            }

            if (currentStickyIndex != curStackPos) {
                showStickyHeader(curStackPos);
                headerContainer.setY(stickyTopMargin);


            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Once the list settles with item 0 flush at the top, the pinned header is removed so
            // nothing covers the start of the list.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                final View child = layoutManager.findViewByPosition(0);
                if (child != null && child.getTop() == 0) {
                    if (currentHolderClass != null) {
                        clearStickyHeaderAndNotify();
                    }
                }
            }

        }
    };

    /**
     * A full data change rebuilds the cache, the positions and the stack, while range changes only
     * refresh stickyPositions and leave the pinned header as it is.
     */
    public StickyRecycleViewAdapter.StickyDataObserver dataObserver = new StickyRecycleViewAdapter.StickyDataObserver() {
        @Override
        public void onChanged() {
            // Drops every cached holder, so the next header shown is inflated afresh.
            holderCache.clear();
            getAllStickyHeader();
            if (StickyHeaderView.this.recyclerView == null || adapter == null) {
                return;
            }

            int lastVisibleItem = 0;
            if (stickyTopMargin == 0) {
                lastVisibleItem = computeFirstVisiblePosition();
            } else {
                lastVisibleItem = computePositionAtY((float) stickyTopMargin);
            }

            // Unlike onScrolled's stack, this one holds only sticky items whose
            // ignoreWhenAutoScrollHeader() is false.
            rebuildStickyStack(lastVisibleItem);

            if (stickyStack.isEmpty()) {
                resetStickyHeader();
                return;
            }
            int index = stickyStack.peek();
            View childAt = layoutManager.findViewByPosition(index);
            // The header item's own view still sits below the pin line, so nothing is pinned yet.
            if (childAt != null && childAt.getTop() > stickyTopMargin) {
                return;
            }

            if (isIndexInRange(index, adapter.getItems())) {
                showStickyHeader(index);
                headerContainer.setY(stickyTopMargin);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            getAllStickyHeader();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            getAllStickyHeader();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            getAllStickyHeader();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            getAllStickyHeader();
        }

        // Called by notifyStickyDataChanged after notifyDataSetChanged; scrolls the list back to
        // the pinned header item so that its own view lines up with the pin line.
        @Override
        public void onStickyChanged() {
            if (StickyHeaderView.this.recyclerView == null || adapter == null || stickyStack.isEmpty()) {
                return;
            }

            int index = stickyStack.peek();
            View childAt = layoutManager.findViewByPosition(index);
            // Same guard as in onChanged: the item's view is still lower than the pin line.
            if (childAt != null && childAt.getTop() > stickyTopMargin) {
                return;
            }

            resetStickyHeader();

            if (isIndexInRange(index, adapter.getItems())) {
                recyclerView.scrollToPosition(index);
                // With stickyTopMargin 40, a view top of 10 gives -30, while a missing view or a
                // top of 0 or less gives -40.
                int scrollDy = childAt != null && childAt.getTop() > 0
                        ? childAt.getTop() - stickyTopMargin : -stickyTopMargin;
                if (scrollDy != 0) {
                    recyclerView.smoothScrollBy(0, scrollDy);
                } else if (currentHolderClass == null) {
                    recyclerView.smoothScrollBy(0, 1); // smooth scroll by 1 pixel
                }
            }
        }
    };

    /**
     * Fills the stack from position 0 up to lastVisibleItem inclusive.
     */
    public final void rebuildStickyStack(int lastVisibleItem) {
        collectStickyPositions(lastVisibleItem, true);
    }

    /**
     * A push needs the flag to be true, and rebuildStickyStack passes true; the scan also stops at
     * itemCount, so a position beyond the data just scans all items.
     */
    public final void collectStickyPositions(int lastVisibleItem, boolean ignoreWhenAutoScrollHeader) {
        stickyStack.clear();
        int itemCount = adapter.getItems().size();
        for (int index = 0; index <= lastVisibleItem && index < itemCount; ++index) {
            if (adapter.getItems().get(index) instanceof StickyHeaderItem
                    && ignoreWhenAutoScrollHeader
                    && !((StickyHeaderItem) adapter.getItems().get(index)).ignoreWhenAutoScrollHeader()) {
                stickyStack.push(index);
            }
        }
    }

    /**
     * Rebinds the stack top and resets the container's y; does nothing when the stack is empty.
     */
    public void refreshStickyHeader() {
        if (!stickyStack.isEmpty() && adapter != null) {
            int index = stickyStack.peek();
            if (isIndexInRange(index, adapter.getItems())) {
                showStickyHeader(index);
                headerContainer.setY(stickyTopMargin);
            }
        }
    }

    public final void showStickyHeader(int stickyIndex) {
        // Returns without change for an index at or past the end, or for an item that is not a
        // header.
        if (stickyIndex >= adapter.getItems().size() || !(adapter.getItems().get(stickyIndex) instanceof StickyHeaderItem)) {
            return;
        }

        //init holder
        Class holderClass = ((StickyHeaderItem) adapter.getItems().get(stickyIndex)).getHolderClass();
        StickyBaseViewHolder holder = holderCache.get(holderClass.hashCode());
        // A new holder needs an ItemLayout annotation for its layout and a public (View, Context,
        // RecyclerView) constructor; any failure there leaves the current header untouched.
        if (holder == null) {
            try {
                final ItemLayout itemView = (ItemLayout) holderClass.getAnnotation(ItemLayout.class);
                final int layout = itemView.resId();
                // Inflated with the container as parent for its layout params, but not attached;
                // it is added below.
                View v = inflater.inflate(layout, headerContainer, false);

                Constructor<StickyBaseViewHolder> constructor = holderClass.getConstructor(View.class, Context.class, RecyclerView.class);
                holder = constructor.newInstance(v, getContext(), recyclerView);
            } catch (Exception e) {
                return;
            }
            try {
                holder.setItemEventListener(adapter);

                HolderInjector.inject(holder);
                holder.inflate();

                holderCache.put(holderClass.hashCode(), holder);
            } catch (Exception e) {
                // a holder whose setup failed is still shown, just not cached
            }
        }

        if (holder == null) {
            return;
        }

        // The view is swapped only when the holder class changes; the same class reuses its view
        // with new data.
        if (currentHolderClass == null || currentHolderClass != holderClass) {
            headerContainer.removeAllViews();
            headerContainer.addView(holder.itemView);
        }

        //showStickyHeader
        currentHolderClass = holderClass;
        // Read before the new view has been laid out, so it holds the container's height from the
        // last layout pass.
        headerHeight = headerContainer.getHeight();
        currentStickyIndex = stickyIndex;

        // Both calls get the same item, refresh first and then stickyRefresh.
        holder.refresh((ItemModel) adapter.getItems().get(stickyIndex));
        holder.stickyRefresh((ItemModel) adapter.getItems().get(stickyIndex));
        // Makes sure the container's child is this holder's view, adding the new one before
        // removing the old.
        if (headerContainer.getChildCount() != 0 && headerContainer.getChildAt(0) != holder.itemView) {
            View itemView = headerContainer.getChildAt(0);
            headerContainer.addView(holder.itemView);
            headerContainer.removeView(itemView);
        }
        headerContainer.requestLayout();

        if (changeListener != null) {
            changeListener.onHeadUpdate(stickyIndex, (ItemModel) adapter.getItems().get(stickyIndex));
        }
    }

    public int getCurrentStickyHeaderIndex() {
        return currentStickyIndex;
    }

    public View getHeaderContainer() {
        return headerContainer;
    }

    public StickyHeadListener getStickyHeaderChangeListener() {
        return changeListener;
    }

    /**
     * Setup runs before the children are laid out, so the overlay is added during the first pass.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        setupHeaderContainer();
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setStickyHeaderChangeListener(StickyHeadListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Set margin-top of sticky header.
     *
     * @param topMargin top margin
     */
    public void setStickyHeaderTopMargin(@Px int topMargin) {
        // A negative value is ignored and the previous margin is kept.
        if (topMargin >= 0) {
            stickyTopMargin = topMargin;
        }
    }

    /**
     * The listener is notified only here, not by resetStickyHeader.
     */
    public final void clearStickyHeaderAndNotify() {
        resetStickyHeader();
        if (changeListener != null) {
            changeListener.onHeadClear();
        }
    }


    /**
     * Leaves stickyStack as it is, and sets headerHeight to 0 rather than -1, so onScrolled keeps
     * running.
     */
    public final void resetStickyHeader() {
        currentHolderClass = null;
        headerHeight = 0;
        currentStickyIndex = -1;
        headerContainer.removeAllViews();
    }

    /**
     * In a staggered grid, full-span children are hit-tested on both axes but others only on y, so
     * a point in any column finds a row; other layouts use findChildViewUnder. Returns null when
     * nothing is there.
     */
    public final View findViewAt(float x, float y) {

        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);

                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();

                if (layoutParams.isFullSpan()) {
                    float translationX = ViewCompat.getTranslationX(child);
                    float translationY = ViewCompat.getTranslationY(child);

                    if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX &&
                            y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                        return child;
                    }
                } else {
                    float translationY = ViewCompat.getTranslationY(child);
                    if (y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                        return child;
                    }
                }
            }
            return null;
        } else {
            return recyclerView.findChildViewUnder(x, y);
        }
    }

    /**
     * LinearLayoutManager also covers its subclasses, such as GridLayoutManager; other layouts
     * take the child at (0, 0). Returns 0 before setup.
     */
    public final int computeFirstVisiblePosition() {
        if (layoutManager != null && recyclerView != null) {
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else {
                View fisrtVisibleView = recyclerView.findChildViewUnder(0, 0);
                return recyclerView.getChildAdapterPosition(fisrtVisibleView);
            }
        }
        return 0;
    }

    /**
     * Takes the child at x = 0 and the given y and returns its layout position; returns 0 before
     * setup.
     */
    public final int computePositionAtY(float y) {
        if (layoutManager != null && recyclerView != null) {
            View lastViewAt = findViewAt(0, y);
            return recyclerView.getChildLayoutPosition(lastViewAt);
        }
        return 0;
    }
}
