/*
 * Sends a WebView resource to the full resource cache only when its exact URL is a key in the
 * preload manifest and the device runs Lollipop or later. URLs that AppContext reports as excluded
 * get no cache, so base-class loads return null and stores report false.
 */
package app.webcache.interceptor;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.application.AppContext;
import app.cache.DiskCache;
import app.webcache.preload.PreloadManifest;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.YXWebCaches;

import java.util.Map;

/**
 * 仅当url包含在预下载清单中时才使用缓存
 */
public class DefaultResourceInterceptor extends WebResourceInterceptor {
    @Override
    public boolean shouldUseCache(WebView webView, String url, Map<String, String> headers, String extension) {
        // The manifest match is on the whole URL string, so a different query string or fragment
        // means no cache.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && PreloadManifest.getInstance().containsEntry(url);
    }

    @Override
    public DiskCache getCacheSource(Context context, String url, @Nullable String extension) {
        if (AppContext.getInstance().isUrlExcluded(context, url)) {
            return null;
        } else {
            return YXWebCaches.getInstance().getFullResourceCache();
        }
    }
}
