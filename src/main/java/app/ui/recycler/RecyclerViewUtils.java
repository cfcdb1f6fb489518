/*
 * Finds the first or last visible adapter position for linear and staggered grid layout managers,
 * and measures a view's content size. For staggered grids each span reports its own position, so
 * the per-span array is reduced to a single value: the smallest non-negative entry for first, the
 * largest for last. Any other manager, or an empty result, yields -1.
 */
package app.ui.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtils {

    /**
     * Requires a non-empty array, since it reads index 0 first. Example: [3, 7, -1] gives 7; -1
     * entries win only when every entry is -1.
     */
    public static int maxOf(int[] array) {
        int maxOne = array[0];
        for (int i : array) {
            if (i > maxOne) {
                maxOne = i;
            }
        }
        return maxOne;
    }

    /**
     * Skips negative entries, which mark spans with nothing visible. Example: [-1, 4, 2] gives 2;
     * all negative gives -1.
     */
    private static int minPositionOf(int[] array) {
        int minOne = -1;
        for (int i : array) {
            if (i >= 0 && (minOne < 0 || i < minOne)) {
                minOne = i;
            }
        }
        return minOne;
    }

    public static int findFirstVisiblePosition(@NonNull RecyclerView.LayoutManager manager, boolean complete) {
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (manager instanceof LinearLayoutManager) {
            if (complete) {
                return ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            } else {
                return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate an array sized to its span count.
            int[] resArray = null;
            if (complete) {
                resArray = ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(resArray);
            } else {
                resArray = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(resArray);
            }
            if (resArray != null && resArray.length > 0) {
                // The smallest position across all spans is taken as the first visible one.
                return minPositionOf(resArray);
            }
        }
        return -1;
    }

    /**
     * AT_MOST with a very large bound lets the view take its content size, on both axes. Null
     * gives 0. Any type other than VERTICAL returns the width.
     */
    public static int measureSize(int type, View view) {
        if (view != null) {
            int measureSpec = View.MeasureSpec.makeMeasureSpec((1 << 24) - 1, View.MeasureSpec.AT_MOST);
            view.measure(measureSpec, measureSpec);
            return type == RecyclerView.VERTICAL ? view.getMeasuredHeight() : view.getMeasuredWidth();
        }
        return 0;
    }

    public static int findLastVisiblePosition(@NonNull RecyclerView.LayoutManager manager, boolean complete) {
        if (manager instanceof LinearLayoutManager) {
            if (complete) {
                return ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            } else {
                return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] resArray = null;
            if (complete) {
                resArray = ((StaggeredGridLayoutManager) manager).findLastCompletelyVisibleItemPositions(resArray);
            } else {
                resArray = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(resArray);
            }
            if (resArray != null && resArray.length > 0) {
                // The largest position across spans is taken as the last visible one.
                return maxOf(resArray);
            }
        }
        return -1;
    }

}
