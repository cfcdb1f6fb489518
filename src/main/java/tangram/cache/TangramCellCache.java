/*
 * Hands out one IndexTacController per page index from a process-wide LruCache of at most 16
 * controllers, reached through a holder-class singleton. getCell builds, configures and caches a
 * controller on a miss and rebinds a cached one to the caller's engine on a hit. clearCache
 * empties the cache.
 */
package tangram.cache;

import android.util.LruCache;

import com.tmall.wireless.tangram.TangramEngine;

import homeindex.IndexTacController;

/**
 * 按页面序号缓存 IndexTacController
 */
public class TangramCellCache {
    public final LruCache<Integer, IndexTacController> cellCache = new LruCache<>(16);

    public static class TangramCellCacheHolder {
        public final static TangramCellCache INSTANCE = new TangramCellCache();

        public static TangramCellCache getInstance() {
            return INSTANCE;
        }
    }

    public static TangramCellCache getInstance() {
        return TangramCellCacheHolder.getInstance();
    }

    /**
     * Synchronized so two concurrent misses for one index build a single controller. The 17th
     * distinct index evicts the least recently used one.
     */
    public synchronized IndexTacController getCell(TangramEngine tangramEngine, int pageIndex) {
        IndexTacController cell = cellCache.get(pageIndex);
        if (cell == null) {
            cell = new IndexTacController(tangramEngine);
            cell.setPageIndex(pageIndex);
            cell.setRcmdAccepted(true);
            cellCache.put(pageIndex, cell);
        } else {
            cell.updateEngine(tangramEngine);
        }
        return cell;
    }

    public void clearCache() {
        cellCache.evictAll();
    }

}
