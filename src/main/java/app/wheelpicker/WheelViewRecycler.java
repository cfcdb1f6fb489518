package app.wheelpicker;

import android.view.View;
import android.widget.LinearLayout;

import com.netease.yanxuan.common.view.wheelpicker.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps detached wheel item views for reuse; real items and padding items outside the adapter
 * range go to separate caches so neither is reused as the other.
 */
public class WheelViewRecycler {

    // Cached items
    public List<View> itemViews;

    // Cached empty items
    public List<View> emptyViews;

    // Wheel view
    public WheelView wheelView;

    public WheelViewRecycler(WheelView wheel) {
        wheelView = wheel;
    }

    /**
     * Recycles items from specified layout.
     * There are saved only items not included to specified range.
     * All the cached items are removed from original layout.
     *
     * @param layout      the source layout
     * @param firstItem   the number of first item in layout
     * @param addressItem the range of items to keep
     * @return the number of first item for new layout
     */
    public int removeOutOfRangeItems(LinearLayout layout,
                                     int firstItem, AddressItem addressItem) {
        int newFirstItem = firstItem;

        int j = 0;
        // i is the item number of child j; j advances only when a child is kept, because removal
        // shifts the next child into slot j. E.g. firstItem 3, children 3..7, range 5..6: items 3
        // and 4 go at j=0 (new first item 5), then 7 goes at j=2.
        for (int i = firstItem; j < layout.getChildCount(); i++) {
            if (!addressItem.contains(i)) {
                recycleView(layout.getChildAt(j), i);
                layout.removeViewAt(j);
                // Only removals at the head move the first item number.
                if (j == 0) { // first item
                    newFirstItem++;
                }
            } else {
                j++;
            }
        }
        return newFirstItem;
    }

    /**
     * 清除所有可用 view
     */
    public void clearViews() {
        // The lists are kept and only emptied, so later recycling reuses them.
        if (itemViews != null) {
            itemViews.clear();
        }
        if (emptyViews != null) {
            emptyViews.clear();
        }
    }

    /**
     * Recycles the specified View.
     * The View is added to cache.
     *
     * @param view the View to recycle
     * @param n    the index for the view
     */
    public final void recycleView(View view, int n) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // On a cyclic wheel every index maps to a real item, so out-of-range views still go to
        // itemViews.
        if ((n < 0 || n >= count) && !wheelView.isCyclic()) {
            // cache empty view
            emptyViews = addView(view, emptyViews);
        } else {
            // Negative indices wrap, e.g. n=-1 with 10 items becomes 9.
            while (n < 0) {
                n = count + n;
            }

            int index = n % count;
            itemViews = addView(view, itemViews);
        }
    }

    /**
     * Adds view to specified cache. Creates a cache list if it is null.
     *
     * @param view  the view to be cached
     * @param cache the cache list
     * @return the cache list
     */
    public final List<View> addView(View view, List<View> cache) {
        // Caches are created on first use, so both stay null until something is recycled;
        // takeFirstView handles null.
        if (cache == null) {
            cache = new LinkedList<>();
        }

        cache.add(view);
        return cache;
    }

    /**
     * Gets empty item view from cache. The returned view is removed from cache.
     *
     * @return the first available empty view in cache, or null if there are
     * no views in cache
     */
    public View getEmptyView() {
        return takeFirstView(emptyViews);
    }

    /**
     * Gets cached view. The returned view is removed from cache.
     *
     * @return the first available view in cache, or null if there are
     * no views in cache
     */
    public View getCachedView() {
        return takeFirstView(itemViews);
    }

    /**
     * Takes first available view from specified cache list.
     * The available view is removed from list.
     *
     * @param cache the cache list
     * @return the first available view in cache, or null if there are
     * no views in cache
     */
    public final View takeFirstView(List<View> cache) {
        // Return first view
        if (cache != null && cache.size() > 0) {
            // Views come out in the order they were cached.
            View view = cache.get(0);
            cache.remove(0);
            return view;
        }
        return null;
    }
}
