/*
 * Holds the TuiShou entrance config from the user check-config in memory and persists it as JSON
 * through RestorableData. It uses that config to rewrite share URLs. Saved text comes back through
 * onRestored, and a logout or a config without tuiShou clears both the memory and the stored copy.
 * rewriteShareUrl changes a URL only when the entry is open, has share params and the URL passes
 * the path whitelist.
 */
package app.userconfig;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.userpage.userdetail.TuiShouEntranceVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

import com.netease.hearttouch.http.HttpResponseListener;
import app.util3.JsonUtil;
import app.util3.UrlUtils;
import app.prefs.ValueHolder;
import app.data.restore.RestorableData;
import util.collection.CollectionUtils2;
import com.netease.hearttouch.hteventbus.EventBusManager;
import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.List;

public class TuiShouConfigFetcher extends RestorableData implements ConfigFetchManager.ConfigListener, HttpResponseListener {
    public static TuiShouConfigFetcher instance;
    /**
     * In-memory copy; null means no config, which is also what makes canRestore true.
     */
    public ValueHolder<TuiShouEntranceVO> cache = new ValueHolder<>("TuiShouConfigFetcher", null, TuiShouEntranceVO.class);


    public TuiShouConfigFetcher() {
        super("TuiShouConfigFetcher");

        if (!EventBusManager.getDefault().isRegistered(this)) {
            EventBusManager.getDefault().register(this);
        }
        // Gives the base class a chance to hand saved JSON back through onRestored while the
        // object is being built.
        restoreIfReady();
    }

    public static TuiShouConfigFetcher getInstance() {
        if(instance == null) {
            synchronized (TuiShouConfigFetcher.class) {
                if(instance == null) {
                    instance = new TuiShouConfigFetcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onUserCheckConfig(final UserCheckConfigVO config) {
        saveConfig(config != null ? config.tuiShou : null);
    }

    @Override
    public boolean canRestore() {
        // True while nothing is cached; ConfigFetchManager.fetchIfNeeded uses this to decide
        // whether to fetch.
        return cache.get() == null;
    }

    @Override
    public void onRestored(String value) {
        // saveConfig(null) persists an empty string, so restoring it leaves the cache null.
        if(!TextUtils.isEmpty(value)) {
            cache.set(JsonUtil.parseObject(value, TuiShouEntranceVO.class));
        }
    }

    public final boolean matchesPathWhitelist(List<String> whitelist, String url) {
        // An empty URL never matches, while an empty or null whitelist matches every non-empty
        // URL.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if(CollectionUtils2.isCollectionEmpty(whitelist)){
            return true;
        }
        Uri uri = Uri.parse(url);
        // Host plus encoded path, with no scheme or query. For example, host shop and path /a/b
        // give "shop/a/b", which the whitelist entry "shop/a" matches by prefix.
        String currentPath = uri.getHost() + uri.getEncodedPath();
        for (String path : whitelist) {
            if (currentPath.startsWith(path)) {
                return true;
            }
        }
        return false;
    }

    public final void saveConfig(TuiShouEntranceVO config) {
        // Memory and storage are updated together, and null is stored as an empty string.
        cache.set(config);
        save(config != null ? JSON.toJSONString(config) : "");
    }

    public String rewriteShareUrl(String url) {
        TuiShouEntranceVO entrance = cache.get();
        if(entrance != null && entrance.open
                && !CollectionUtils2.isMapEmpty(entrance.shareParams)
                && matchesPathWhitelist(entrance.pathList, url)){
            // The query params listed in shareParams are replaced in the URL; in every other case
            // the URL is returned unchanged.
            return UrlUtils.replaceQueryParams(url, entrance.shareParams);
        }
        return url;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        saveConfig(null);
    }
}
