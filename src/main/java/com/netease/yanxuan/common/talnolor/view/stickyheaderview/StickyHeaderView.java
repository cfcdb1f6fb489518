/*
 * Pins a copy of the current section header over a scrolling list. On the first layout,
 * attachContent takes the first child, a RecyclerView or HTRefreshRecyclerView backed by a
 * StickyRecycleViewAdapter. It lays headerContainer over that child and registers scrollListener
 * and dataObserver. stickyPositions holds the ascending adapter indices of StickyHeaderItem
 * entries, and headerStack holds those at or above the top row, so its top is the header to show.
 * bindHeader builds that item's holder by reflection, caches it per class and puts its view in the
 * container. Scrolling rebinds only when the chosen index changes. Going back to the list's top,
 * or above the first header, clears the header.
 */
package com.netease.yanxuan.common.talnolor.view.stickyheaderview;

import common.adapter.ItemModel;
import common.adapter.ViewBinder;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import sticky.header.StickyHeaderListener;
import sticky.header.StickyHeaderItem;

public class StickyHeaderView extends FrameLayout {
    public LayoutInflater inflater;
    public View contentView;
    public FrameLayout headerContainer;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    public StickyHeaderListener headerChangeListener; // header变更监听

    /**
     * Keyed by the holder class's hashCode, so there is one holder per class. It is emptied in
     * onChanged so holders get rebuilt.
     */
    public SparseArray<StickyBaseViewHolder> viewHolders; // viewHolder缓存

    public boolean initialized = false; // 是否已初始化
    /**
     * Stays -1 until attachContent succeeds, and onScrolled does nothing while it is -1.
     */
    public int headerHeight = -1;
    public StickyRecycleViewAdapter adapter;

    /**
     * Ascending adapter indices: peek gives the header to show, and firstElement gives the
     * earliest one, which onScrolled compares with the top row.
     */
    public Stack<Integer> headerStack = new Stack<>(); //储存粘性标题
    /**
     * Rebuilt from the whole data list on every data change, so it stays ascending and includes
     * items flagged ignoreWhenAutoScrollHeader.
     */
    public List<Integer> stickyPositions = new ArrayList<>();

    public Class currentHolderClass = null; // 当前StickyBaseViewHolder的Class
    public int currentHeaderIndex = -1; // 当前的StickyHeader Index   -1代表没有
    /**
     * Pixel offset where headers are pinned. When it is nonzero, the top row is the child found at
     * that y rather than the first visible item.
     */
    public int topMargin = 0;

    public StickyHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public StickyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StickyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StickyHeaderListener getStickyHeaderChangeListener() {
        return headerChangeListener;
    }

    public int getCurrentStickyHeaderIndex() {
        return this.currentHeaderIndex;
    }

    public View getHeaderContainer() {
        return headerContainer;
    }

    public void setStickyEnable(boolean enable) {
        // This only hides the overlay; the listeners keep binding headers into it while it is
        // gone.
        headerContainer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setStickyHeaderChangeListener(StickyHeaderListener listener) {
        this.headerChangeListener = listener;
    }

    /**
     * Gives false for a null list or for an index outside 0..size-1.
     */
    public static boolean isValidIndex(int index, List list) {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * Rescans the adapter's whole list for StickyHeaderItem entries. With no adapter, the old
     * positions are left as they were.
     */
    private void getAllStickyHeader() {
        if (adapter == null) {
            return;
        }

        stickyPositions.clear();
        int size = adapter.getDataList().size();
        for (int i = 0; i < size; i++) {
            if (adapter.getDataList().get(i) instanceof StickyHeaderItem) {
                stickyPositions.add(i);
            }
        }

    }

    /**
     * Linear scan of the ascending positions. With [2, 7, 12], index 5 gives 7, index 7 gives 7,
     * and index 13 or an empty list gives -1.
     */
    public final int findStickyPositionAtOrAfter(int indexInList) {
        if (stickyPositions.size() <= 0) {
            return -1;
        }

        for (int i = 0; i < stickyPositions.size(); i++) {
            if (stickyPositions.get(i) >= indexInList) {
                return stickyPositions.get(i);
            }
        }
        return -1;
    }

    /**
     * Runs from every constructor, before any child exists, so the container is only created here;
     * attachContent adds it.
     */
    public final void initView(Context context) {
        this.inflater = LayoutInflater.from(context);
        stickyPositions.clear();
        headerContainer = new FrameLayout(getContext());
    }

    /**
     * 两种RecyclerView加入监听
     */
    public final void registerScrollListener() {
        if (recyclerView == null || adapter == null) {
            return;
        }

        // HTRefreshRecyclerView takes its own listener type, so it gets a wrapper that forwards to
        // scrollListener. Each call adds another listener and observer, so this must run once;
        // attachContent ensures that.
        if (contentView instanceof HTRefreshRecyclerView) {
            ((HTRefreshRecyclerView) contentView).addOnScrollListener(new HTBaseRecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            });
        } else {
            recyclerView.addOnScrollListener(scrollListener);
        }

        adapter.addStickyObserver(dataObserver);
    }

    public final void attachContent() {
        // initialized is set before any check, so attachment is tried only on the first layout.
        // With an unknown child type or a non-sticky adapter, the view stays a plain frame.
        if (initialized) {
            return;
        }
        initialized = true;

        final View child = getChildAt(0);
        if (child instanceof HTRefreshRecyclerView) {
            HTRefreshRecyclerView refreshRecyclerView = (HTRefreshRecyclerView) child;
            recyclerView = refreshRecyclerView.getRecyclerView();
            if (refreshRecyclerView.getAdapter() instanceof StickyRecycleViewAdapter) {
                adapter = (StickyRecycleViewAdapter) refreshRecyclerView.getAdapter();
            }
        } else if (child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            if (recyclerView.getAdapter() instanceof StickyRecycleViewAdapter) {
                adapter = (StickyRecycleViewAdapter) recyclerView.getAdapter();
            }
        } else {
            // unknown content view type
            return;
        }

        contentView = child;
        if (adapter == null) {
            // sticky header view can only be used with StickyRecycleViewAdapter
            return;
        }

        // add sticky header container
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerContainer.setLayoutParams(lp);
        // Added after the content child, so the FrameLayout draws the header above the list.
        addView(headerContainer);

        // init view holder cache
        viewHolders = new SparseArray<>();

        // init layout manager
        layoutManager = recyclerView.getLayoutManager();

        headerHeight = 0; // 初始化为0 强制进行第一次的header更新

        registerScrollListener();

        getAllStickyHeader();
    }

    /**
     * 将pos之前（含pos）所有未被忽略的StickyHeader位置压入headerStack
     */
    public final void collectStickyHeaders(int pos, boolean findHeaderViewType) {
        // Indices are pushed in ascending order, so peek is the last non-ignored header at or
        // before pos. Passing findHeaderViewType as false leaves the stack empty.
        headerStack.clear();
        int size = adapter.getDataList().size();

        for (int i = 0; i <= pos && i < size; i++) {
            if (adapter.getDataList().get(i) instanceof StickyHeaderItem && findHeaderViewType) {
                if (!((StickyHeaderItem) adapter.getDataList().get(i)).ignoreWhenAutoScrollHeader()) {
                    headerStack.push(i);
                }
            }
        }
    }

    public final void updateHeaderStack(int position) {
        collectStickyHeaders(position, true);
    }

    /**
     * 粘住当前的Header，无需Scroll也需要更新Header
     */
    public void refreshHeader() {
        if (headerStack.isEmpty() || adapter == null) {
            return;
        }

        int newHeaderPosition = headerStack.peek();
        if (!isValidIndex(newHeaderPosition, adapter.getDataList())) {
            return;
        }

        // Rebinds the top of the stack even when it is already current, so the holder picks up the
        // item's current data.
        bindHeader(newHeaderPosition);
        headerContainer.setY(topMargin);
    }

    /**
     * 绑定当前的StickyHeader
     */
    public final void bindHeader(int adapterIndex) {
        if (adapterIndex >= adapter.getDataList().size()) {
            return;
        }

        if (!(adapter.getDataList().get(adapterIndex) instanceof StickyHeaderItem)) {
            return;
        }

        Class sholderClass = ((StickyHeaderItem) adapter.getDataList().get(adapterIndex)).getHolderClass();
        // The cache is looked up by the holder class's hashCode.
        StickyBaseViewHolder holder = viewHolders.get(sholderClass.hashCode());
        if (holder == null) {
            try {
                // The layout comes from the class's ViewHolderParams annotation, whose params
                // class is instantiated and asked for resId; the holder needs a (View, Context,
                // RecyclerView) constructor. Any failure returns with the current header
                // unchanged.
                ViewHolderParams params = (ViewHolderParams) sholderClass.getAnnotation(ViewHolderParams.class);
                int layout = ((TBaseRecycleViewHolder.ResIdProvider) params.params().newInstance()).resId();
                // create sticky view holder
                View stickyView = inflater.inflate(layout, headerContainer, false);
                holder = (StickyBaseViewHolder) sholderClass.getConstructor(new Class[]{View.class, Context.class, RecyclerView.class}).newInstance(new Object[]{stickyView, getContext(), recyclerView});
            } catch (Exception e) {
                return;
            }
            try {
                // If this setup throws, the holder is still shown but is never cached, so the next
                // bind for this class creates a new one.
                holder.setItemEventListener(adapter);
                ViewBinder.bind(holder);
                holder.inflate();
                viewHolders.put(sholderClass.hashCode(), holder);
            } catch (Exception e) {
                // 初始化失败时仍使用已创建的holder
            }
        }

        if (holder == null) {
            return;
        }

        // A header of the same class reuses the view already in the container; only a change of
        // class replaces its content.
        if (currentHolderClass == null || currentHolderClass != sholderClass) {
            headerContainer.removeAllViews(); // 切换Header
            headerContainer.addView(holder.itemView);
        }

        // 此处针对同时显示一个Class的多个头，刷新View
        currentHolderClass = sholderClass;
        headerHeight = headerContainer.getHeight();
        currentHeaderIndex = adapterIndex;

        // refresh and then stickyRefresh get the same item, and the listener is told only after
        // both have run.
        holder.refresh((ItemModel) adapter.getDataList().get(adapterIndex));
        holder.stickyRefresh((ItemModel) adapter.getDataList().get(adapterIndex));
        // 容器中第一个子View不是当前holder的itemView时，用当前itemView替换
        if (headerContainer.getChildCount() != 0 && headerContainer.getChildAt(0) != holder.itemView) {
            View headerView = headerContainer.getChildAt(0);
            headerContainer.addView(holder.itemView);
            headerContainer.removeView(headerView);
        }
        headerContainer.requestLayout();
        if (headerChangeListener != null) {
            headerChangeListener.onHeadUpdate(adapterIndex, (ItemModel) adapter.getDataList().get(adapterIndex));
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Attachment waits for layout because children inflated from XML are added only after the
        // constructor returns.
        attachContent();
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * @param topMargin 顶部的偏移
     */
    public void setStickyHeaderTopMargin(int topMargin) {
        // Negative values are ignored and the previous margin is kept.
        if (topMargin >= 0) {
            this.topMargin = topMargin;
        }
    }

    public final void clearStickyHeader() {
        clearHeaderState();
        if (headerChangeListener != null) {
            headerChangeListener.onHeadClear();
        }
    }

    /**
     * Resets the binding without notifying anyone; clearStickyHeader adds the onHeadClear call.
     */
    public final void clearHeaderState() {
        currentHolderClass = null;
        headerHeight = 0;
        currentHeaderIndex = -1;
        headerContainer.removeAllViews();
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When scrolling stops, the header is cleared only if item 0 is laid out with its
                // top at exactly 0 and a header is bound.
                View topTmpView = layoutManager.findViewByPosition(0);

                // 列表是否全滑下来了，topView的top是0
                if (topTmpView == null || topTmpView.getTop() != 0 || currentHolderClass == null) {
                    return;
                }

                clearStickyHeader();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A headerHeight of -1 means attachContent never finished.
            if (headerHeight == -1 || adapter == null || layoutManager == null) {
                return;
            }

            // headerStack.isEmpty()判断为初始化阶段，此时只用需要绑定第一个StickyHeaderView
            if (headerStack.isEmpty()) {
                if (stickyPositions.size() <= 0) {
                    return; // 无法获取stickyHeader则直接return。外面可能无Sticky
                }
                // Seeds the stack with the first sticky position so firstElement has a value; the
                // rebuild below then corrects it.
                headerStack.push(stickyPositions.get(0));
            }

            // 需要获取到当前顶部的Position。如果不进行TopMargin则使用第一个显示的项，若进行topMargin外边距，则使用外边距出对应的选项
            int topPosition = topMargin == 0 ? getFirstVisiblePosition() : getChildPositionAt(topMargin);

            // firstElement is the smallest index in the stack. If even that lies below the top
            // row, no header applies yet.
            int firstHeaderPos = headerStack.firstElement();
            // 当前position 已经不属于已经绑定的头部StickyHeader管辖。 进行反绑定
            if (firstHeaderPos > topPosition) {
                if (currentHolderClass != null) {
                    clearStickyHeader();
                }
                return;
            }

            int newHeaderPosition = headerStack.peek();
            // 顶部及之上存在Sticky位置时，用它们重建headerStack
            if (stickyPositions.size() > 0 && stickyPositions.get(0) <= topPosition) {
                int div;
                // 从后往前找到最后一个位于顶部或之上的Sticky位置
                for (div = stickyPositions.size() - 1; div >= 0; div--) {
                    if (stickyPositions.get(div) <= topPosition) {
                        break;
                    }
                }
                // Example: with positions [2, 7, 12] and top row 9, div is 1, so unless 7 is
                // already on top, the stack becomes [2, 7] and 7 is bound. This rebuild does not
                // skip items flagged ignoreWhenAutoScrollHeader.
                if (div >= 0 && stickyPositions.get(div) != newHeaderPosition) {
                    headerStack.clear();
                    newHeaderPosition = stickyPositions.get(div);
                    for (int i = 0; i <= div; i++) {
                        headerStack.push(stickyPositions.get(i));
                    }
                }
            }

            // 找到即将绑定header本身View。
            int stickyIndex = findStickyPositionAtOrAfter(topPosition);
            // Whether or not the next header's view is found, the header is rebound only when
            // newHeaderPosition differs from currentHeaderIndex, so scrolling within one section
            // does not refresh the holder.
            View nextHeader = layoutManager.findViewByPosition(stickyIndex);
            if (nextHeader == null) {
                if (currentHeaderIndex != newHeaderPosition) {
                    bindHeader(newHeaderPosition);
                    headerContainer.setY(topMargin);
                }
                return;
            }

            if (currentHeaderIndex != newHeaderPosition) {
                bindHeader(newHeaderPosition);
                headerContainer.setY(topMargin);
            }
        }
    };

    public StickyRecycleViewAdapter.StickyDataObserver dataObserver = new StickyRecycleViewAdapter.StickyDataObserver() {

        @Override
        public void onStickyDataChanged() {
            if (recyclerView == null || adapter == null || headerStack.isEmpty()) {
                return;
            }

            int newHeaderPosition = headerStack.peek();
            View topVisibleView = layoutManager.findViewByPosition(newHeaderPosition);
            if (topVisibleView != null && topVisibleView.getTop() > topMargin) {
                return;
            }

            clearHeaderState();

            if (!isValidIndex(newHeaderPosition, adapter.getDataList())) {
                return;
            }

            recyclerView.scrollToPosition(newHeaderPosition);
            // topVisibleView was read before the jump. With topMargin 100 and the header's view
            // top at 40, the offset is -60, moving content down until the header sits at 100. If
            // the view is missing or its top is at or above 0, the offset is -100.
            int offset;
            if (topVisibleView != null && topVisibleView.getTop() > 0) {
                offset = topVisibleView.getTop() - topMargin;
            } else {
                offset = -topMargin;
            }

            if (offset != 0) {
                recyclerView.smoothScrollBy(0, offset);
            } else {
                // 当前已经是最顶部。若当前无Sticky头，尝试用滑动，通知Sticky滑动事件
                if (currentHolderClass == null) {
                    // The 1px scroll fires onScrolled, which binds the header again after
                    // clearHeaderState emptied the container.
                    recyclerView.smoothScrollBy(0, 1);
                }
            }
        }

        @Override
        public void onChanged() {
            // Cached holders are dropped, so after a full data change each header gets a freshly
            // created holder.
            viewHolders.clear();
            getAllStickyHeader();
            if (recyclerView == null || adapter == null) {
                return;
            }

            int topPosition = topMargin == 0 ? getFirstVisiblePosition() : getChildPositionAt(topMargin);
            // Unlike the rebuild in onScrolled, this one skips ignoreWhenAutoScrollHeader items.
            // An empty result clears the header without calling onHeadClear.
            updateHeaderStack(topPosition);
            if (headerStack.isEmpty()) {
                clearHeaderState();
                return;
            }

            int newHeaderPosition = headerStack.peek();
            View topVisibleView = layoutManager.findViewByPosition(newHeaderPosition);
            // If the header's own item is still below topMargin, the current binding is left
            // untouched.
            if (topVisibleView != null && topVisibleView.getTop() > topMargin) {
                return;
            }

            if (!isValidIndex(newHeaderPosition, adapter.getDataList())) {
                return;
            }

            bindHeader(newHeaderPosition);
            headerContainer.setY(topMargin);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Range changes only refresh stickyPositions; the bound header is updated on the next
            // scroll or full change.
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
    };

    /**
     * 查找recyclerView中位于(x, y)处的子View
     */
    public final View findChildViewAt(float x, float y) {
        // In staggered grids, a full-span child must contain both x and y, while any other child
        // matches on y alone, so the first such child in child order wins whatever its column.
        // Translation counts in both tests.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
                if (lp.isFullSpan()) {
                    float translationX = ViewCompat.getTranslationX(child);
                    float translationY = ViewCompat.getTranslationY(child);
                    if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                        return child;
                    }
                } else {
                    float translationY = ViewCompat.getTranslationY(child);
                    if (y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                        return child;
                    }
                }

            }
        } else {
            return recyclerView.findChildViewUnder(x, y);
        }

        return null;
    }

    /**
     * 获取首部可见Item
     */
    public final int getFirstVisiblePosition() {
        // Gives 0 before attachment. LinearLayoutManager and its subclasses answer directly; other
        // managers use the child at (0, 0), which gives NO_POSITION when there is none.
        if (layoutManager == null || recyclerView == null) {
            return 0;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            View child = recyclerView.findChildViewUnder(0, 0);
            return recyclerView.getChildAdapterPosition(child);
        }
    }

    /**
     * 根据参照距离y值，获取该处子View的位置
     */
    public final int getChildPositionAt(float y) {
        if (layoutManager == null || recyclerView == null) {
            return 0;
        } else {
            // Probes x = 0, so outside staggered grids the child at the left edge at that y
            // decides; the result is NO_POSITION when no child is found.
            View child = findChildViewAt(0, y);
            return recyclerView.getChildLayoutPosition(child);
        }
    }
}
