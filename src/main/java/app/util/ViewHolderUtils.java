/*
 * Caches child-view lookups in a SparseArray stored as the view's tag, so each id needs one
 * findViewById per view. The tag must be unused or already be this cache, because any other tag
 * fails the cast.
 */
package app.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtils {
    public static <T extends View> T findCachedView(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }
}
