/*
 * Keeps a single shared map from string keys to PreviewState. saveState builds a state from its
 * arguments and replaces any state already stored under the same key. getState returns null for a
 * key that was never saved or has been removed.
 */
package app.comment.successive;

import android.view.View;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache of preview states, keyed by string.
 */
public class PreviewStateCache {
    /**
     * Created lazily by getInstance; the second null check inside the lock stops two threads that
     * pass the first check from creating two caches.
     */
    public static PreviewStateCache instance;
    public Map<String, PreviewState> states = new HashMap<>();

    public static PreviewStateCache getInstance() {
        if (instance == null) {
            synchronized (PreviewStateCache.class) {
                if (instance == null) {
                    instance = new PreviewStateCache();
                }
            }
        }
        return instance;
    }

    public void saveState(List<ItemModel> items, long goodsId, int pageIndex, String sortType,
                          boolean hasMore, ItemCommentVO firstComment, int index,
                          boolean fromTop, View anchorView, String key) {
        PreviewState state = new PreviewState(goodsId, pageIndex, sortType,
                hasMore, items, firstComment, index, fromTop, anchorView);
        // An earlier state saved under the same key is replaced.
        states.put(key, state);
    }

    public void removeState(String key) {
        states.remove(key);
    }

    public PreviewState getState(String key) {
        return states.get(key);
    }

}
