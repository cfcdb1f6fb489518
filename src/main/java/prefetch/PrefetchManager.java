package prefetch;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.netease.yanxuan.h5prefetch.model.H5PrefetchJsbModel;

/**
 * The settings page's view of the H5 prefetch cache: its size and its clearing.
 */
public class PrefetchManager {

    public static void clearCache() {
        H5PrefetchManager.getInstance().clearCache();
    }

    /**
     * Bytes of the prefetched response bodies held now (UTF-8).
     */
    public static long getCacheSize() {
        long size = 0;
        for (H5PrefetchJsbModel model : new ArrayList<>(H5PrefetchManager.getInstance().cache.values())) {
            if (model != null && model.jsonData != null) {
                size += model.jsonData.getBytes(StandardCharsets.UTF_8).length;
            }
        }
        return size;
    }
}
