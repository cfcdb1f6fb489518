/*
 * Process-wide singleton holding the current resource manifest, whose map is keyed by URL path.
 * Each lookup strips the fragment and query from the URL and reads the matching entry's MD5,
 * content type or download URL. Each lookup returns null (or false) for an empty URL, an absent or
 * empty manifest, or an unknown path. update swaps the manifest in memory and then persists it in
 * the background. The reference counter beside it is read and changed only through its own
 * accessors.
 */
package xcache.loader;

import android.text.TextUtils;

import app.util3.CollectionUtils;
import app.cache.stats.XCacheStatistics;
import app.xcache.XCacheStore;

import com.netease.yanxuan.xcache.http.XCacheModel;
import com.netease.yanxuan.xcache.http.XCacheResModel;

public class ResourceCache {
    /**
     * Counter changed only by resetRefCount and incrementRefCount; none of the lookups read it.
     */
    public int refCount;
    public XCacheResModel resModel;

    // 去掉 fragment 和查询参数
    public String pathOf(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String[] arrayPathWithFragment = url.split("#");
        if (arrayPathWithFragment.length == 0) return "";
        String[] arrayPathWithParams = arrayPathWithFragment[0].split("\\?");
        if (arrayPathWithParams.length == 0) return "";
        return arrayPathWithParams[0];
    }

    public String getVersion() {
        return resModel == null ? null : resModel.version;
    }

    public String getContentType(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (resModel == null || CollectionUtils.isMapEmpty(resModel.resourcemap)) return null;
        String path = pathOf(url);
        if (TextUtils.isEmpty(path)) return null;
        XCacheModel cacheModel = resModel.resourcemap.get(path);
        // An entry whose ctype is empty is reported as null, the same as a missing entry.
        return cacheModel == null ? null : (TextUtils.isEmpty(cacheModel.ctype) ? null : cacheModel.ctype);
    }

    public String getDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (resModel == null || CollectionUtils.isMapEmpty(resModel.resourcemap)) return null;
        String path = pathOf(url);
        if (TextUtils.isEmpty(path)) return null;
        XCacheModel cacheModel = resModel.resourcemap.get(path);
        return cacheModel == null ? null : (TextUtils.isEmpty(cacheModel.download) ? null : cacheModel.download);
    }

    public boolean containsAndTouch(String url) {
        if (TextUtils.isEmpty(url)) return false;
        if (resModel == null || CollectionUtils.isMapEmpty(resModel.resourcemap)) return false;
        String path = pathOf(url);
        if (TextUtils.isEmpty(path)) return false;
        // The result reflects only the key. A path mapped to a null entry still returns true but
        // records no statistics.
        boolean ret = resModel.resourcemap.containsKey(path);
        XCacheModel cacheModel = resModel.resourcemap.get(path);
        if (cacheModel != null) {
            //记录模块引用次数
            XCacheStatistics.getInstance().recordCount(url, resModel.version);
        }
        return ret;
    }

    public String getMd5(String url) {
        if (TextUtils.isEmpty(url)) return null;
        if (resModel == null || CollectionUtils.isMapEmpty(resModel.resourcemap)) return null;
        String path = pathOf(url);
        if (TextUtils.isEmpty(path)) return null;
        XCacheModel cacheModel = resModel.resourcemap.get(path);
        return cacheModel == null ? null : (TextUtils.isEmpty(cacheModel.md5) ? null : cacheModel.md5);
    }

    public void update(XCacheResModel model) {
        if (model == null) return;
        // The in-memory manifest is replaced before the save is queued, so lookups see the new
        // version at once, even if saving fails.
        setResModel(model);
        //缓存信息到本地
        XCacheStore.saveCacheAsync(model);
    }

    public static final class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        public static final ResourceCache _instance = new ResourceCache();
    }

    public ResourceCache() {
    }

    public static ResourceCache getInstance() {
        return Holder._instance;
    }

    public void setResModel(XCacheResModel resModel) {
        this.resModel = resModel;
    }

    public int getRefCount() {
        return refCount;
    }

    public XCacheResModel getResModel() {
        return resModel;
    }

    public void resetRefCount() {
        this.refCount = 0;
    }

    public void incrementRefCount() {
        this.refCount++;
    }
}
