/*
 * Keeps cookies in one in-memory list shared by every URL. load ignores the URL and returns that
 * live list, which save and replaceCookies change in place. save swaps the batch it stored last
 * for the new batch, while replaceCookies discards everything and rebuilds the list from
 * name/value pairs for one domain.
 */
package app.cookie;

import android.text.TextUtils;

import data.repo.ItemRepository;

import app.util3.CollectionUtils;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemoryCookieStore implements ItemRepository {

    public final List<Cookie> cookies;
    /**
     * This is the last batch passed to save, held as the caller's own list, so the next save
     * removes exactly those cookies (by equality) before adding its own.
     */
    public List<Cookie> previousCookies;

    public MemoryCookieStore() {
        cookies = new ArrayList<>();
        previousCookies = new ArrayList<>();
    }

    @Override
    public void save(HttpUrl url, List<Cookie> cookies) {
        // An empty batch leaves both the stored cookies and the remembered batch unchanged.
        // Example: saving [a, b] then [c] leaves [c], but saving [a, b] then an empty list leaves
        // [a, b].
        if (CollectionUtils.isEmpty(cookies)) {
            return;
        }

        // 用新一批 cookie 替换上次保存的那一批
        if (!CollectionUtils.isEmpty(previousCookies) && !CollectionUtils.isEmpty(this.cookies)) {
            this.cookies.removeAll(previousCookies);
        }
        previousCookies = cookies;
        this.cookies.addAll(cookies);
    }

    public void replaceCookies(Map<String, String> cookieMap, String domain) {
        // Pairs with an empty name or value are skipped. Cookies built here are not recorded as
        // the previous batch, so the next save adds to them instead of removing them.
        cookies.clear();
        if (CollectionUtils.isMapEmpty(cookieMap)) {
            return;
        }
        for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                Cookie okhttpCookie = new Cookie.Builder().name(name).value(value).domain(domain).build();
                cookies.add(okhttpCookie);
            }
        }
    }

    @Override
    public List<Cookie> load(HttpUrl url) {
        return cookies;
    }

    public List<Cookie> getCookies() {
        return cookies;
    }

}
