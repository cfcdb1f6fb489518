/*
 * Keeps a horizontal RecyclerView of tab-like items in step with a ViewPager2. bind registers a
 * page-change callback, installs the adapter and links the adapter back to this view. While pages
 * scroll, the callback passes scroll progress for the current and next holders to the adapter. On
 * selection it records the new position, notifies every registered holder, and scrolls the strip
 * so the selected item, and where possible a neighbour, is fully visible. A scroll to a neighbour
 * waits in pendingScrollPosition until the pager goes idle (smooth scroll) or starts a drag
 * (instant jump).
 */
package com.netease.yanxuan.common.view;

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

import app.statistics.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ViewPagerIndicator 的作用进一步了解可参考 {@link IndicatorAdapter}、{@link IndicatorVH}
 */

public class ViewPagerIndicator extends RecyclerView {

    public IndicatorAdapter indicatorAdapter;
    public ViewPager2 viewPager;
    public int pendingScrollPosition = -1; // 缓存需要跳转的下一个位置
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // pendingPage keeps the last selected page until the pager settles, so its holder can be
        // selected once laid out; lastPage gives the direction of the newest selection.
        public int pendingPage = -1;
        public int lastPage = 0;

        @Override
        public void onPageScrolled(int currentPage, float offsetPercentage, int offsetPixels) {
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so either holder may be null; updateScrollProgress skips null holders.
            IndicatorVH currentHolder = (IndicatorVH) findViewHolderForAdapterPosition(currentPage);
            IndicatorVH nextHolder = null;
            if (currentPage + 1 < getAdapter().getItemCount()) {
                nextHolder = (IndicatorVH) findViewHolderForAdapterPosition(currentPage + 1);
            }
            if (indicatorAdapter != null) {
                indicatorAdapter.updateScrollProgress(currentHolder, nextHolder, currentPage, offsetPercentage);
            }
        }

        @Override
        public void onPageSelected(int position) {
            pendingPage = position;
            // This block runs only when the position exists in the strip, but lastPage is still
            // updated below, so direction tracking continues even when it is skipped.
            if (indicatorAdapter != null && getAdapter() != null && getLayoutManager() != null && getAdapter().getItemCount() > position) {
                indicatorAdapter.setSelectedPosition(position);
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                // Moving forward: with items 0..3 fully visible and page 4 selected, lastComplete
                // is 3, so item 5 is queued if it exists and the strip jumps at once to show 4.
                if (lastPage < position) {
                    int lastComplete = manager.findLastCompletelyVisibleItemPosition();
                    if (position + 1 > lastComplete && getAdapter().getItemCount() > position + 1) {
                        // 预加载一下，能展示完整的item
                        pendingScrollPosition = position + 1;
                    }
                    if (position > lastComplete) {
                        scrollToPosition(position);
                    }
                } else {
                    // Moving backward, or reselecting the same page, mirrors the forward case: the
                    // previous item is queued if it lies before the first fully visible item, and
                    // the strip jumps if the selection itself is off the left edge.
                    int firstComplete = manager.findFirstCompletelyVisibleItemPosition();
                    if (position - 1 >= 0 && position - 1 < firstComplete) {
                        pendingScrollPosition = position - 1;
                    }
                    if (position < firstComplete) {
                        scrollToPosition(position);
                    }
                }
            }
            lastPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once settled, the queued neighbour is scrolled to smoothly and the settled page's
            // holder is fully selected; if that holder is not laid out, onBindViewHolder selects
            // it later through selectedPosition.
            if (state == SCROLL_STATE_IDLE) {
                if (pendingScrollPosition >= 0) {
                    smoothScrollToPosition(pendingScrollPosition);
                    pendingScrollPosition = -1;
                }
                if (pendingPage >= 0 && indicatorAdapter != null) {
                    IndicatorVH pendingHolder = (IndicatorVH) findViewHolderForAdapterPosition(pendingPage);
                    if (pendingHolder != null) {
                        indicatorAdapter.selectHolder(pendingHolder, pendingPage);
                    }
                    pendingPage = -1;
                }
            } else if (state == SCROLL_STATE_DRAGGING) {
                // A new drag jumps straight to any queued neighbour, so the queued scroll
                // completes before the next page movement begins.
                if (pendingScrollPosition >= 0) {
                    scrollToPosition(pendingScrollPosition);
                    pendingScrollPosition = -1;
                }
            }
        }
    };

    /**
     * Each constructor installs the horizontal layout manager, which bind relies on when it reads
     * child 0.
     */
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
     * 绑定 ViewPager2
     *
     * @param adapter      指示器的 Adapter
     * @param viewPager2   需要联动的 ViewPager2，会监听其选中以及滚动事件
     * @param <T>          {@link IndicatorVH}
     */
    public <T extends IndicatorVH> void bind(@NonNull IndicatorAdapter<T> adapter,
                                              @NonNull ViewPager2 viewPager2) {
        // Order matters: the adapter is set before child 0 is read, and indicator is linked only
        // after the first selectHolder. On a fresh adapter that call therefore skips scrolling
        // into view. notifyDataSetChanged then rebinds, so the holder at selectedPosition is
        // selected.
        indicatorAdapter = adapter;
        viewPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        setAdapter(indicatorAdapter);
        indicatorAdapter.setViewPager(viewPager);

        if (indicatorAdapter.getItemCount() > 0 && getLayoutManager().getChildAt(0) != null) {
            IndicatorVH indicatorVH = (IndicatorVH) getChildViewHolder(getLayoutManager().getChildAt(0));
            indicatorAdapter.selectHolder(indicatorVH, 0);
        }
        indicatorAdapter.indicator = this;
        indicatorAdapter.notifyDataSetChanged();
    }

    public final void initLayoutManager() {
        SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        pendingScrollPosition = -1;
    }

    public static class SmoothLinearLayoutManager extends LinearLayoutManager {

        public SmoothLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           final int position) {
            // The result is milliseconds per pixel: at 480 dpi, 100 / 480 is about 0.21 ms, so a
            // 1000-pixel scroll takes about 208 ms.
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 返回滑过1个pixel需要多少毫秒
                    return 100f / displayMetrics.densityDpi; // 值越小滑动速度越快
                }

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Base holder for strip items. Subclasses render state by overriding updateProgress and
     * setActive. Each holder is both its item view's click listener and a position listener of the
     * adapter.
     */
    public static abstract class IndicatorVH extends RecyclerView.ViewHolder implements View.OnClickListener, IndicatorAdapter.PositionListener {
        public IndicatorVH(@NonNull android.view.View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * @param active   此 VH 是否为选中状态
         * @param progress 页面滚动的偏移比例
         */
        public void updateProgress(boolean active, float progress) {
        }

        /**
         * @param active 此 VH 是否为选中状态
         */
        public void setActive(boolean active) {
        }

        @Override
        public void onPositionChanged(int position) {
            // This only deactivates the holder; it is activated by selectHolder, not here.
            if (position != getAdapterPosition()) {
                setActive(false);
            }
        }

        @Override
        public void onClick(android.view.View v) {
            try {
                // Each click is wrapped in a JoinPoint built from staticPart, this holder and the
                // clicked view, then passed to ClickHookAspect.
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
                ClickHookAspect.getInstance().onViewClick(joinPoint);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * The static initializer fills this once through ajc$preClinit, before any onClick can
         * run.
         */
        public static JoinPoint.StaticPart staticPart = null;

        static {
            ajc$preClinit();
        }

        public static void ajc$preClinit() {
            Factory factory = new Factory("ViewPagerIndicator.java",
                    IndicatorVH.class);
            // Describes the execution of IndicatorVH.onClick, which takes one View named v and
            // returns void.
            staticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.common.view.ViewPagerIndicator$IndicatorVH", "android.view.View", "v", "",
                            "void"), 203);
        }

        // 不经包装地重新抛出任意异常
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the throwable passes through
            // unchanged; the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }

    }

    /**
     * Adapter base holding the selection state. selectedPosition decides which item is active on
     * bind. listeners holds the live holders to notify of selection changes. boundHolders holds
     * the holders that got scroll progress in the last updateScrollProgress call and is null
     * before the first call.
     */
    public static abstract class IndicatorAdapter<VH extends IndicatorVH> extends RecyclerView.Adapter<VH> {

        public int selectedPosition = 0;
        public ViewPager2 viewPager;
        public ViewPagerIndicator indicator;
        public List<VH> boundHolders;
        /**
         * This is the last holder passed to selectHolder.
         */
        public VH currentHolder;
        /**
         * Holders are added when created or bound and removed when recycled. Copy-on-write lets a
         * holder be added while the list is being iterated for notifications.
         */
        public List<PositionListener> listeners = new CopyOnWriteArrayList<>();

        public abstract VH createHolder(@NonNull ViewGroup parent, int viewType);

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @CallSuper
        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // The contains check prevents a second entry for a holder just added in
            // onCreateViewHolder; a recycled holder, removed in onViewRecycled, is added back here
            // when reused.
            if (!listeners.contains(holder)) {
                listeners.add(holder);
            }
            // Every bind resets the holder for its new position: the selected one goes through
            // selectHolder, which also notifies listeners, and any other is made inactive.
            if (position == selectedPosition) {
                selectHolder(holder, position);
            } else {
                holder.setActive(false);
            }
        }

        @CallSuper
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = createHolder(parent, viewType);
            listeners.add(holder);
            return holder;
        }

        @CallSuper
        @Override
        public void onViewRecycled(@NonNull VH holder) {
            super.onViewRecycled(holder);
            // Recycled holders get no selection notifications until they are bound again.
            listeners.remove(holder);
        }

        public void updateScrollProgress(VH currentHolder,
                                         VH nextHolder,
                                         int position,      // ViewPager current position , eg. fragment_2
                                         float progress) {
            // Example: from page 2 toward 3 at progress 0.4, holder 2 gets updateProgress(true,
            // 0.4) and holder 3 gets (false, 0.4). A later call with holders 3 and 4 deactivates
            // holder 2, because it is no longer in the list.
            List<VH> current = new ArrayList<>();
            if (currentHolder != null) {
                currentHolder.updateProgress(currentHolder.getAdapterPosition() == position, progress);
                current.add(currentHolder);
            }
            // This check keeps a holder from receiving the progress twice when both arguments are
            // the same holder.
            if (nextHolder != null && nextHolder != currentHolder) {
                nextHolder.updateProgress(nextHolder.getAdapterPosition() == position, progress);
                current.add(nextHolder);
            }

            if (boundHolders != null) {
                for (VH upHolder : boundHolders) {
                    if (!current.contains(upHolder)) {
                        upHolder.setActive(false);
                    }
                }
            }
            boundHolders = current;
        }

        @CallSuper
        public void selectHolder(VH holder, int position) {
            // A holder that is not laid out is ignored entirely, so no listener is notified
            // either.
            if (holder == null) {
                return;
            }

            currentHolder = holder;
            holder.setActive(true);

            // Through onPositionChanged every other holder deactivates itself, while the chosen
            // holder stays active when its adapter position equals position.
            for (PositionListener listener : listeners) {
                listener.onPositionChanged(position);
            }

            if (indicator != null && indicator.getLayoutManager() != null) {
                // The strip jumps only when the item is not fully visible, for example position 6
                // while items 2..5 are fully visible.
                if (position > ((LinearLayoutManager) indicator.getLayoutManager()).findLastCompletelyVisibleItemPosition() || position < ((LinearLayoutManager) indicator.getLayoutManager()).findFirstCompletelyVisibleItemPosition()) {
                    indicator.scrollToPosition(position);
                }
            }
        }

        public void setSelectedPosition(int selectedPosition) {
            // This stores the position for later binds, and the listeners only deactivate the
            // other holders; the selected holder is activated later by selectHolder, on idle or on
            // bind.
            this.selectedPosition = selectedPosition;

            for (PositionListener listener : listeners) {
                listener.onPositionChanged(selectedPosition);
            }
        }

        public void setViewPager(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        /**
         * IndicatorVH implements this; the adapter calls it with the newly selected position.
         */
        public interface PositionListener {
            void onPositionChanged(int position);
        }
    }
}
