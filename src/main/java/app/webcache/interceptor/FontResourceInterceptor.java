/*
 * Sends font resources with a ttf or otf extension, in any letter case, to the global resource
 * cache for every URL, whether or not the preload manifest lists them.
 */
package app.webcache.interceptor;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.cache.DiskCache;
import com.netease.talnolor.common.talnolor.view.yxwebview.cache.caches.YXWebCaches;

import java.util.Map;

/**
 * 字体文件(ttf/otf)使用全局缓存
 */
public class FontResourceInterceptor extends WebResourceInterceptor {
    @Override
    public boolean shouldUseCache(WebView webView, String url, Map<String, String> headers, String extension) {
        // A null extension stays null and matches neither name, so the resource is not cached.
        if (extension != null) {
            extension = extension.toLowerCase();
        }
        return TextUtils.equals(extension, "ttf") || TextUtils.equals(extension, "otf");
    }

    @Override
    public DiskCache getCacheSource(Context context, String url, @Nullable String extension) {
        return YXWebCaches.getInstance().getGlobalResourceCache();
    }
}
