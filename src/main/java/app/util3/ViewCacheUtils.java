/*
 * Caches child lookups per parent view in a SparseArray stored as the parent's tag, so repeated
 * lookups of one id skip findViewById.
 */
package app.util3;

import android.util.SparseArray;
import android.view.View;

/**
 * @desc 优化findViewById的缓存工具类
 */
public class ViewCacheUtils {

    /**
     * 根据viewId来缓存View
     *
     * @param parent     父视图
     * @param viewId     子视图id
     * @param <T>        返回结果类型
     * @return  返回子View
     */
    public static <T extends View> T findCachedViewById(View parent, int viewId) {
        final SparseArray<View> cache;
        // The cache takes over the parent's tag. A tag that holds another type throws
        // ClassCastException here.
        SparseArray<View> tag = (SparseArray<View>) parent.getTag();
        if (null == tag) {
            cache = new SparseArray<>();
            parent.setTag(cache);
        } else {
            cache = tag;
        }

        View child = cache.get(viewId);
        if (null == child) {
            child = parent.findViewById(viewId);
            cache.put(viewId, child);
        }
        return (T) child;
    }
}
