/*
 * A horizontal RecyclerView that follows a ViewPager2 as a scrollable strip of tabs. bind()
 * registers pageChangeCallback on the pager, installs the adapter and links the adapter back to
 * the indicator. While a page is dragged, onPageScrolled passes the offset to the current and next
 * holders through updateScrolledHolders. onPageSelected records the selected position and jumps
 * the strip when that position lies outside the completely visible range, and it may store a
 * neighbour in pendingScrollPosition. That neighbour is smooth-scrolled to once paging goes idle,
 * or jumped to when a new drag starts. Registered holders are selection listeners, so each
 * selection change reaches them.
 */
package com.netease.talnolor.common.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 支持{@link ViewPager2}的滑动指示器，内部可以滑动
 */
public class ViewPagerIndicator extends RecyclerView {
    public ViewPager2 viewPager;
    public IndicatorAdapter adapter;
    /**
     * Neighbour index that the strip should reveal once paging settles, or -1 for none;
     * onPageSelected writes it and onPageScrollStateChanged consumes it and resets it.
     */
    public int pendingScrollPosition = -1;

    public ViewPagerIndicator(@NonNull Context context) {
        super(context);
        initLayoutManager();
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager();
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutManager();
    }

    /**
     * Order matters: the callback and adapter are set first, and a holder is pre-selected only if
     * a child view already exists. indicator is assigned after that selectHolder call, so this
     * early call never scrolls the strip. The final notifyDataSetChanged rebinds every item, and
     * onBindViewHolder then selects the item at selectedPosition.
     */
    public <T extends IndicatorVH> void bind(@NonNull IndicatorAdapter<T> adapter, @NonNull ViewPager2 viewPager) {
        this.adapter = adapter;
        this.viewPager = viewPager;
        this.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        this.setAdapter(this.adapter);
        this.adapter.bindViewPager(this.viewPager);
        if (this.adapter.getItemCount() > 0 && getLayoutManager().getChildAt(0) != null) {
            this.adapter.selectHolder((T) getChildViewHolder(getLayoutManager().getChildAt(0)), 0);
        }
        this.adapter.indicator = this;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * All three constructors call this, and it is final so a subclass cannot change a method that
     * runs during construction; it also clears any pending scroll.
     */
    public final void initLayoutManager() {
        LinearLayoutManager layoutManager = new SmoothLinearLayoutManager(getContext());
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);
        pendingScrollPosition = -1;
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // selectedPage holds the page selected during the current scroll until the idle state
        // applies it, then goes back to -1; previousPage is the last selected page and gives the
        // scroll direction.
        public int selectedPage = -1;
        public int previousPage = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Either holder may be null when its item is not laid out; updateScrolledHolders skips
            // null holders.
            IndicatorVH holder = (IndicatorVH) findViewHolderForAdapterPosition(position);
            IndicatorVH next = (position + 1) < getAdapter().getItemCount() ? (IndicatorVH) findViewHolderForAdapterPosition(position + 1) : null;
            if (adapter != null) {
                adapter.updateScrolledHolders(holder, next, position, positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPage = position;
            if (adapter != null && ViewPagerIndicator.this.getAdapter() != null && ViewPagerIndicator.this.getLayoutManager() != null && ViewPagerIndicator.this.getAdapter().getItemCount() > position) {
                adapter.setSelectedPosition(position);
                LinearLayoutManager layoutManager = (LinearLayoutManager) ViewPagerIndicator.this.getLayoutManager();
                // Moving forward. Example: previousPage 2, position 3, last completely visible 3,
                // 6 items: 4 > 3 and 6 > 4, so pendingScrollPosition becomes 4, and no jump
                // happens because 3 is not past 3.
                if (previousPage < position) { //向左滑
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if ((position + 1) > lastVisibleItemPosition && ViewPagerIndicator.this.getAdapter().getItemCount() > position + 1) {
                        pendingScrollPosition = position + 1;
                    }
                    if (position > lastVisibleItemPosition) {
                        ViewPagerIndicator.this.scrollToPosition(position);
                    }
                } else { //向右滑
                    // Moving back. Example: position 2, first completely visible 2: 1 >= 0 and 1 <
                    // 2, so pendingScrollPosition becomes 1; if the first visible item were 4, the
                    // strip would also jump to 2 at once.
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if ((position - 1) >= 0 && (position - 1) < firstVisibleItemPosition) {
                        pendingScrollPosition = position - 1;
                    }
                    if (position < firstVisibleItemPosition) {
                        ViewPagerIndicator.this.scrollToPosition(position);
                    }
                }
            }
            // Updated even when the guard above fails, so the next direction test compares against
            // the real last page.
            previousPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // On idle the stored neighbour is animated into view, and only then does the selected
            // holder get its full selection. selectedPage is cleared even when that holder is not
            // laid out, so that selection is dropped.
            if (state == ViewPager2.SCROLL_STATE_IDLE) { //滑动停止
                if (pendingScrollPosition >= 0) {
                    ViewPagerIndicator.this.smoothScrollToPosition(pendingScrollPosition);
                    pendingScrollPosition = -1;
                }
                if (selectedPage >= 0 && adapter != null) {
                    IndicatorVH holder = (IndicatorVH) ViewPagerIndicator.this.findViewHolderForAdapterPosition(selectedPage);
                    if (holder != null) {
                        adapter.selectHolder(holder, selectedPage);
                    }
                    selectedPage = -1;
                }
            } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) { //滑动中
                // When a new drag begins, a neighbour scroll left from the last selection is
                // applied instantly instead of being animated.
                if (pendingScrollPosition >= 0) {
                    ViewPagerIndicator.this.scrollToPosition(pendingScrollPosition);
                    pendingScrollPosition = -1;
                }
            }
        }
    };

    /**
     * Makes smoothScrollToPosition use a LinearSmoothScroller with a fixed speed of 100 ms per
     * inch of travel.
     */
    public static class SmoothLinearLayoutManager extends LinearLayoutManager {
        public SmoothLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 返回：滑过1px时经历的毫秒数
                    //返回值越大速度越慢
                    return 100f / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Base adapter that tracks the selected position and holder, the holders last moved by scroll
     * progress, and the holders registered as selection listeners. Subclasses supply holders
     * through newHolder and must call super in the overridden lifecycle methods.
     */
    public static abstract class IndicatorAdapter<VH extends IndicatorVH> extends RecyclerView.Adapter<VH> {
        public int selectedPosition = 0;
        public ViewPagerIndicator indicator;
        public VH selectedHolder;
        /**
         * Holders that got scroll progress on the previous onPageScrolled, kept so that any holder
         * dropping out of the pair can be reset.
         */
        public List<VH> activeHolders;
        public List<OnSelectionListener> listeners = new CopyOnWriteArrayList<>();

        public interface OnSelectionListener {
            public void onSelectionChanged(int position, boolean isSelected);
        }

        public ViewPager2 viewPager;

        @CallSuper
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = newHolder(parent, viewType);
            // Every created holder is added as a selection listener; it is removed when recycled
            // and added again on its next bind. The copy-on-write list lets listeners change
            // while a notify loop runs.
            this.listeners.add(holder);
            return holder;
        }

        @CallSuper
        @Override
        public void onViewRecycled(@NonNull VH holder) {
            super.onViewRecycled(holder);
            this.listeners.remove(holder);
        }

        public abstract VH newHolder(@NonNull ViewGroup parent, int viewType);

        /**
         * 这里设置即将绑定的{@link VH}的初始化状态
         */
        @CallSuper
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // A holder made in onCreateViewHolder is already registered, so the check prevents a
            // duplicate; a holder re-bound after recycling is registered here again.
            if (!this.listeners.contains(holder)) {
                this.listeners.add(holder);
            }
            // Only the item at selectedPosition gets the full selectHolder path, which notifies
            // listeners and may scroll the strip; every other item is reset to unselected.
            if (position == selectedPosition) {
                selectHolder(holder, position);
            } else {
                holder.setState(false, false);
            }
        }

        public void bindViewPager(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        /**
         * Example: position 2, offset 0.3, previous active holders at 1 and 2: holder 2 gets
         * (true, 0.3), holder 3 gets (false, 0.3), and holder 1, no longer active, is reset with
         * setState(false, false). The new list then replaces the field.
         */
        public void updateScrolledHolders(VH current, VH next, int position, float positionOffset) {
            List<VH> activeHolders = new ArrayList<>();
            if (current != null) {
                current.setScrollProgress(current.getAdapterPosition() == position, positionOffset);
                activeHolders.add(current);
            }
            if (next != null && next != current) {
                next.setScrollProgress(next.getAdapterPosition() == position, positionOffset);
                activeHolders.add(next);
            }
            if (this.activeHolders != null) {
                for (VH old : this.activeHolders) {
                    if (!activeHolders.contains(old)) {
                        old.setState(false, false);
                    }
                }
            }
            this.activeHolders = activeHolders;
        }

        @CallSuper
        public void selectHolder(VH vh, int position) {
            if (vh == null) {
                return;
            }
            selectedHolder = vh;
            selectedHolder.setState(true, false);
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onSelectionChanged(position, false);
            }
            if (indicator != null && indicator.getLayoutManager() != null) {
                if (position > ((LinearLayoutManager) indicator.getLayoutManager()).findLastCompletelyVisibleItemPosition() ||
                        position < ((LinearLayoutManager) indicator.getLayoutManager()).findFirstCompletelyVisibleItemPosition()) {
                    indicator.scrollToPosition(position);
                }
            }
        }

        /**
         * Notifies listeners with isSelected true, which the default IndicatorVH forwards as the
         * fromSlide argument of setState; onPageSelected calls this before the full selectHolder
         * runs at idle.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onSelectionChanged(selectedPosition, true);
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }

    /**
     * Registers itself as its item view's click listener; onClick, setState and setScrollProgress
     * do nothing here and are meant to be overridden.
     */
    public static abstract class IndicatorVH extends RecyclerView.ViewHolder implements OnClickListener, IndicatorAdapter.OnSelectionListener {
        public IndicatorVH(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }

        public void setState(boolean isSelected, boolean fromSlide) {
        }

        public void setScrollProgress(boolean isPrimaryPosition, float positionOffset) {

        }

        @Override
        public void onSelectionChanged(int position, boolean isSelected) {
            // Example: a selection change to 3 leaves the holder at 3 untouched and calls
            // setState(false, isSelected) on every other registered holder.
            if (position != getAdapterPosition()) {
                setState(false, isSelected);
            }
        }
    }
}
