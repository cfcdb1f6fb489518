/*
 * Coordinates video auto-play for topic holders in a staggered-grid RecyclerView. Each scroll
 * event rescans the visible positions and orders them by scroll direction. When scrolling goes
 * idle, it stops players that left the screen, then starts holders from the front of that order
 * until mMaxPlayCount are playing. It keeps two position lists, playing and done; a done position
 * is not restarted until it leaves the screen or is cleared. bind attaches the scroll listener;
 * unBind stops everything and detaches it.
 */
package com.netease.yanxuan.module.explore.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.RecyclerViewWrapper;
import com.netease.yanxuan.module.explore.viewholder.base.ExploreBaseTopicViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListAutoPlayHelper {

    private static final String TAG = "ListAutoPlayHelper";
    /**
     * Replaced wholesale on each scroll event and already sorted into play priority.
     */
    private List<VisibleItem> mVisiblePositions = new ArrayList<>();
    private List<Integer> mPlayingPositions = new ArrayList<>();
    /**
     * Positions that finished playing. startPlayByPosition skips them.
     */
    private List<Integer> mDonePositions = new ArrayList<>();

    private RecyclerViewWrapper mRv;

    private HTBaseRecyclerView.OnScrollListener mScrollListener = new HTBaseRecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // Only staggered grids are scanned; with any other layout manager the visible list
            // keeps its last value.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Negative dy means scrolling toward earlier items.
                boolean reverse = dy < 0;
                mVisiblePositions = scanStaggeredVisibleItems((StaggeredGridLayoutManager) layoutManager, reverse);
                printDebugInfo();
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Playback is rearranged only once scrolling stops, not during a drag or fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                arrangeVideoPlay();
            }
        }
    };

    private void printDebugInfo() {
    }

    private void arrangeVideoPlay() {
        // Stopping first frees slots, so canPlayNew counts them.
        stopPlayingNotVisible();
        if (canPlayNew()) {
            checkNewToPlay();
        }
    }

    /**
     * The limit on simultaneous players; a negative value means no limit.
     */
    private int mMaxPlayCount = 1;

    private boolean canPlayNew() {
        if (mMaxPlayCount < 0) {
            return true;
        }
        synchronized (mPlayingPositions) {
            return mPlayingPositions.size() < mMaxPlayCount;
        }
    }

    /**
     * Walks the visible list in priority order. Example with limit 1 and visible [5, 3, 7], where
     * 5 is done: 5 is skipped, 3 starts, the limit is reached and the loop returns.
     */
    private void checkNewToPlay() {
        if (mVisiblePositions.size() > 0) {
            for (VisibleItem item : mVisiblePositions) {
                if (canPlayNew()) {
                    startPlayByPosition(item.position);
                } else {
                    return;
                }
            }
        }
    }

    private List<VisibleItem> scanStaggeredVisibleItems(StaggeredGridLayoutManager layoutManager, boolean reverse) {
        // The manager gives one position per span, with -1 for a span that shows nothing.
        int[] first = layoutManager.findFirstVisibleItemPositions(null);
        int[] last = layoutManager.findLastVisibleItemPositions(null);

        List<VisibleItem> list = new ArrayList<>();

        // Takes the smallest first and largest last, ignoring negatives. Example: first [4, 3] and
        // last [9, 10] give the range 3 to 10.
        int minFirst = -1;
        for (int f : first) {
            if (f >= 0 && (minFirst < 0 || f < minFirst)) minFirst = f;
        }

        int maxLast = -1;
        for (int l : last) {
            if (l >= 0 && (maxLast < 0 || l > maxLast)) maxLast = l;
        }

        if (minFirst != -1 && maxLast != -1 && minFirst <= maxLast) {
            for (int i = minFirst; i <= maxLast; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                int viewBottom = layoutManager.getHeight() - layoutManager.getPaddingBottom();
                int viewTop = layoutManager.getPaddingTop();
                if (itemView != null && itemView.isAttachedToWindow()) {
                    // Since bottom is at least top, this reduces to bottom >= viewTop and top <=
                    // viewBottom, so any item touching the padded area counts. Example: with
                    // viewTop 0, an item from -300 to 200 is included.
                    if ((itemView.getTop() >= viewTop || itemView.getBottom() >= viewTop) &&
                            (itemView.getTop() <= viewBottom || itemView.getBottom() <= viewBottom)) {
                        list.add(new VisibleItem(i, itemView.getTop(), itemView.getBottom()));
                    }
                }
            }
            // 向上滚动时按底部从下到上排序，否则按顶部从上到下排序
            Collections.sort(list, new Comparator<VisibleItem>() {
                @Override
                public int compare(VisibleItem o1, VisibleItem o2) {
                    if (reverse) {
                        if (o1.bottom == o2.bottom) {
                            if (o1.top == o2.top) {
                                return o1.position > o2.position ? 1 : -1;
                            }
                            return o1.top > o2.top ? 1 : -1;
                        }
                        return o1.bottom < o2.bottom ? 1 : -1;
                    } else {
                        if (o1.top == o2.top) {
                            return o1.position > o2.position ? 1 : -1;
                        }
                        return o1.top > o2.top ? 1 : -1;
                    }
                }
            });
        }
        return list;
    }

    /**
     * Returns true with no action for a position already playing or done. Returns false when no
     * topic holder is found at that adapter position or startPlay fails; only a successful start
     * is recorded.
     */
    private boolean startPlayByPosition(Integer position) {
        if (position < 0 || mRv.getRecyclerView() == null) {
            return false;
        }
        if (!mPlayingPositions.contains(position) && !mDonePositions.contains(position)) {
            RecyclerView.ViewHolder viewHolder = mRv.getRecyclerView().findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof ExploreBaseTopicViewHolder) {
                boolean ok = ((ExploreBaseTopicViewHolder) viewHolder).startPlay();
                if (ok) {
                    synchronized (mPlayingPositions) {
                        mPlayingPositions.add(position);
                        return true;
                    }
                } else {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * force is passed through to the holder's stopPlay. Because position is an Integer, remove
     * drops the value, not an index.
     */
    private void stopPlayByPosition(Integer position, boolean force) {
        if (position < 0 || mRv.getRecyclerView() == null) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRv.getRecyclerView().findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof ExploreBaseTopicViewHolder) {
            ((ExploreBaseTopicViewHolder) viewHolder).stopPlay(force);
            synchronized (mPlayingPositions) {
                mPlayingPositions.remove(position);
            }
        }
    }

    /**
     * Stops playing positions missing from the last visible scan without forcing. It also removes
     * them from the done list, so they can play again when they scroll back in.
     */
    private void stopPlayingNotVisible() {
        if (mPlayingPositions.size() > 0) {
            List<Integer> illegalPlayList = new ArrayList<>();
            List<Integer> visibleList = new ArrayList<>();
            for (VisibleItem p : mVisiblePositions) {
                visibleList.add(p.position);
            }
            // Iterates a copy because stopPlayByPosition removes entries from mPlayingPositions.
            ArrayList<Integer> playingList = new ArrayList<>(mPlayingPositions);
            for (Integer p : playingList) {
                if (!visibleList.contains(p)) {
                    illegalPlayList.add(p);
                }
            }

            for (Integer p : illegalPlayList) {
                stopPlayByPosition(p, false);
                mDonePositions.remove(p);
            }
        }
    }

    public void bind(HTRefreshRecyclerView rv) {
        // Unbinding first stops any playback on the previously bound view and detaches the
        // listener from it. A null argument just unbinds.
        unBind();
        if (rv != null) {
            rv.addOnScrollListener(mScrollListener);
        }
        mRv = rv;
    }

    /**
     * Uses the visible list from the last scroll event.
     */
    public void autoPlay() {
        arrangeVideoPlay();
    }

    /**
     * Makes a position eligible to play again without stopping its holder. It is dropped from the
     * playing list if there, otherwise from the done list.
     */
    public void clearPosition(Integer position) {
        synchronized (mPlayingPositions) {
            if (mPlayingPositions.contains(position)) {
                mPlayingPositions.remove(position);
            } else {
                mDonePositions.remove(position);
            }
        }
    }

    /**
     * Moves the position from playing to done without duplicates, then rearranges so the next
     * visible item can take the freed slot. Example: limit 1, position 3 finishes, and visible 7
     * starts.
     */
    public void setCompleted(Integer position) {
        synchronized (mPlayingPositions) {
            mPlayingPositions.remove(position);
        }
        if (!mDonePositions.contains(position)) {
            mDonePositions.add(position);
        }
        arrangeVideoPlay();
    }

    public void stopAndResetAll() {
        // Copied because stopPlayByPosition removes from mPlayingPositions while the loop runs.
        ArrayList<Integer> playingList = new ArrayList<>(mPlayingPositions);
        for (Integer p : playingList) {
            stopPlayByPosition(p, true);
        }
        mDonePositions.clear();
        synchronized (mPlayingPositions) {
            mPlayingPositions.clear();
        }
    }

    public void unBind() {
        stopAndResetAll();
        if (mRv != null) {
            mRv.removeOnScrollListener(mScrollListener);
            mRv = null;
        }
    }

    /**
     * Holds a position with its top and bottom pixels at scan time, used only for ordering.
     */
    public static class VisibleItem {
        public int position;
        public int top;
        public int bottom;

        public VisibleItem(int position, int top, int bottom) {
            this.position = position;
            this.top = top;
            this.bottom = bottom;
        }
    }
}
