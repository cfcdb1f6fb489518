/*
 * Caches findViewById results in a SparseArray stored as the parent view's tag, so repeated
 * lookups of the same id skip the view-tree search.
 */
package photo.ui;

import android.util.SparseArray;
import android.view.View;

public class ViewTagCache {
    public static <T extends View> T findCachedView(View parentView, int viewId) {
        // This cast requires the parent's tag to be unset or already this SparseArray; any other
        // tag object causes a ClassCastException.
        SparseArray<View> cachedViews = (SparseArray<View>) parentView.getTag();
        if (cachedViews == null) {
            cachedViews = new SparseArray<>();
            parentView.setTag(cachedViews);
        }
        View contentView = cachedViews.get(viewId);
        // An id that is not found stores null, so later calls search the view tree again for it.
        if (contentView == null) {
            contentView = parentView.findViewById(viewId);
            cachedViews.put(viewId, contentView);
        }
        return (T) contentView;
    }
}
