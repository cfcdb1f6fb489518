/*
 * Keeps one IndexTacController per tab id in a process-wide LRU cache, creating and configuring it
 * on the first request and rebinding later requests to the caller's engine.
 */
package app.tangram.guesslike;

import android.util.LruCache;

import com.tmall.wireless.tangram.TangramEngine;

import app.tangram.tac.IndexTacController;

public class GuessLikePresenterFactory {

    /**
     * Holds 16 controllers; adding a 17th tab evicts the least recently used one, whose state is
     * then rebuilt on its next request.
     */
    public final LruCache<Integer, IndexTacController> cache = new LruCache<Integer, IndexTacController>(16);

    public static GuessLikePresenterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final GuessLikePresenterFactory INSTANCE = new GuessLikePresenterFactory();

        public static GuessLikePresenterFactory getInstance() {
            return INSTANCE;
        }
    }

    public IndexTacController obtainPresenter(TangramEngine engine, int tabId) {
        IndexTacController ret = cache.get(tabId);
        if (ret == null) {
            ret = new IndexTacController(engine);
            ret.setPageIndex(tabId);
            ret.setRcmdRequested(true);
            cache.put(tabId, ret);
        } else {
            ret.setEngine(engine);
        }
        return ret;
    }

    public void clearCache() {
        cache.evictAll();
    }

}
