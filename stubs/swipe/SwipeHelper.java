// Stand-in for the over-scroll decorator library under the names the app calls it by: hands on to the served
// io.github.everythingme:overscroll-decor-android, which lets a RecyclerView be dragged past its first or last item,
// reports the drag, and bounces it back on release.
package swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SwipeHelper implements SwipeTarget {
    private final IOverScrollDecor decor;

    private SwipeHelper(IOverScrollDecor decor) {
        this.decor = decor;
    }

    /**
     * @param orientation 0 vertical, 1 horizontal (the served helper's ORIENTATION_VERTICAL and ORIENTATION_HORIZONTAL)
     */
    public static SwipeHelper attach(RecyclerView recyclerView, int orientation) {
        return new SwipeHelper(OverScrollDecoratorHelper.setUpOverScroll(recyclerView, orientation));
    }

    /** The served decorator's states are the listener's: 0 idle, 1 and 2 dragged past an edge, 3 bouncing back. */
    public SwipeHelper setListener(SwipeListener listener) {
        decor.setOverScrollUpdateListener((target, state, offset) -> listener.onSwiped(this, state, offset));
        return this;
    }

    @Override
    public View getView() {
        return decor.getView();
    }
}
