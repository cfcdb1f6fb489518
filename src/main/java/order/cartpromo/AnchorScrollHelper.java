/*
 * Keeps the bottom edge of an anchor view lined up with the bottom of a RecyclerView whenever the
 * list's measured height shrinks below its first recorded height. bindRecyclerView records that
 * baseline from global layout passes and calls alignAnchorToView on each later shrink.
 * alignAnchorToView posts a single scroll that closes the gap between the two bottoms, then drops
 * the anchor, so setAnchorView must be called again before the next alignment does anything.
 */
package order.cartpromo;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;

/**
 * @Description 锚点view,处于弹出框之上的最后一点
 */

public class AnchorScrollHelper {

    public RecyclerView recyclerView;
    public View anchorView;

    /**
     * Zero means not yet recorded; the first non-zero measured height is kept and never updated,
     * so growing taller later changes nothing.
     */
    public int baseHeight;

    public AnchorScrollHelper() {
    }

    /**
     * Must run before alignAnchorToView, which dereferences recyclerView; the listener is never
     * removed and fires on every layout pass.
     */
    public void bindRecyclerView(HTRefreshRecyclerView htRefreshRecyclerView) {
        recyclerView = htRefreshRecyclerView.getRecyclerView();
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int curHeight = recyclerView.getMeasuredHeight();
                if (baseHeight == 0) {
                    baseHeight = curHeight;
                }
                if (curHeight < baseHeight) {
                    // 说明锚点移动了，需要调整一下
                    alignAnchorToView();
                }
            }
        });
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public final void alignAnchorToView() {
        // Posting lets pending layout finish first, so the window positions below reflect the new
        // height.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (anchorView == null) {
                    return;
                }
                int[] rvLoc = new int[2];
                int[] tvLoc = new int[2];
                recyclerView.getLocationInWindow(rvLoc);
                anchorView.getLocationInWindow(tvLoc);
                // Example: anchor top 900 and height 100 give bottom 1000; list top 200 and height
                // 600 give bottom 800, so it scrolls by 200; a negative gap scrolls the other way.
                if ((tvLoc[1] + anchorView.getMeasuredHeight()) != (rvLoc[1] + recyclerView.getMeasuredHeight())) {
                    recyclerView.smoothScrollBy(0, (tvLoc[1] + anchorView.getMeasuredHeight()) - rvLoc[1] - recyclerView.getMeasuredHeight());
                }
                anchorView = null; // 只被滑动一次
            }
        });
        recyclerView.invalidate();
    }
}
