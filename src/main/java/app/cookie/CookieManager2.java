/*
 * Adapts an ItemRepository to OkHttp's CookieJar. Cookies from each response go to the
 * repository's save, and cookies for each request come from its load, so the repository's own
 * storage and replacement rules decide what gets sent. Both callbacks are synchronized on this
 * jar, so a save and a load through it never run at the same time. When the prefetch debug flag is
 * on, each call also logs cookie counts and names.
 */
package app.cookie;

import android.util.Log;

import androidx.annotation.NonNull;

import data.repo.ItemRepository;

import prefetch.H5PrefetchManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.List;

public class CookieManager2 implements CookieJar {

    public final ItemRepository store;

    public CookieManager2(ItemRepository store) {
        this.store = store;
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        if (H5PrefetchManager.DEBUG) {
            Log.i("Calvin", "saveFromResponse: cookie 数量" + cookies.size() + ", url is " + url);
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                Log.i("Calvin", "response cookie: " + cookie.name());
            }
        }
        getStore().save(url, cookies);
        if (H5PrefetchManager.DEBUG) {
            Log.i("Calvin", "当前cookie 数量" + getStore().load(url).size());

        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> cookies = getStore().load(url);
        if (H5PrefetchManager.DEBUG) {
            // The store is loaded a second time here only for the logged count. With
            // MemoryCookieStore, both calls return the same list.
            Log.i("Calvin", "loadForRequest: cookie 数量" + getStore().load(url).size() + ", url is " + url);
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                Log.i("Calvin", "send cookie: " + cookie.name());
            }
        }
        return cookies;
    }

    public ItemRepository getStore() {
        return store;
    }
}
