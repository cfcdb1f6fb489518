/*
 * Turns an incoming link's "backurl" query parameter into a BackToAdCard and keeps the latest card
 * in one shared instance. Registered callbacks receive it. handleUri replaces the stored card,
 * which may become null, and pushes it to every callback that says it can show it. A callback
 * added later gets the current card at once.
 */
package com.netease.yanxuan.module.adentry;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.yanxuan.R;

import app.cache3.BackToAdCard;
import app.cache3.ThirdPlatformEntryCallback;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ThirdPlatformEntryManager {

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, so every getInstance
     * call returns the same object.
     */
    public static class InstanceHolder {
        public static final ThirdPlatformEntryManager INSTANCE = new ThirdPlatformEntryManager();

        public static ThirdPlatformEntryManager getInstance() {
            return INSTANCE;
        }
    }

    public static final ThirdPlatformEntryManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private ThirdPlatformEntryManager() {
    }

    /**
     * Keys are URL schemes of the decoded back URL, and values are icon drawables; any scheme not
     * listed yields icon 0 in parseEntry.
     */
    public final Map<String, Integer> platformIcons = new HashMap<String, Integer>() {{
        put("snssdk143", R.mipmap.nav_snsplatform_toutiaologo_ic);
        put("snssdk141", R.mipmap.nav_snsplatform_toutiaologo_ic);
        put("snssdk35", R.mipmap.nav_snsplatform_toutiaoliftlogo_ic);
        put("snssdk32", R.mipmap.nav_snsplatform_xigualogo_ic);
        put("snssdk1128", R.mipmap.nav_snsplatform_tiktoklogo_ic);
        put("snssdk1112", R.mipmap.nav_snsplatform_huoshan_ic);
    }};

    public BackToAdCard entry;
    public final Set<ThirdPlatformEntryCallback> listeners = new HashSet<>();

    /**
     * Returns null for a null URI, an opaque URI, an empty or missing backurl, or any exception
     * while decoding or parsing; otherwise the card's title is the full back URL and its icon
     * comes from the back URL's scheme.
     */
    public final BackToAdCard parseEntry(Uri uri) {
        if (uri == null) {
            return null;
        }

        try {
            // getQueryParameter only works on hierarchical URIs, so opaque ones are treated as
            // having no back URL.
            String url = uri.isOpaque()?null:uri.getQueryParameter("backurl");
            if (!TextUtils.isEmpty(url)) {
                // The value is percent-decoded again with URLDecoder, which also turns '+' into a
                // space; a malformed escape throws and ends in the empty catch, giving null.
                url = URLDecoder.decode(new String(url.getBytes(), StandardCharsets.UTF_8), "UTF-8");
                Uri backUrl = Uri.parse(url);

                BackToAdCard ads = new BackToAdCard(uri);
                ads.title = backUrl.toString();
                String scheme = backUrl.getScheme();
                Integer icon = platformIcons.get(scheme);
                // 0 means "no icon", the value ThirdPlatformButton.setData checks for.
                ads.clickCount = icon != null ? icon : 0;
                return ads;
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Null and duplicate listeners are ignored. A new listener gets the current card right away
     * without the canShow3rdPlatformEntry check that notifyListeners applies.
     */
    public synchronized void addListener(ThirdPlatformEntryCallback listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
        if (entry != null) {
            listener.show3rdPlatformEntry(entry);
        }
    }

    /**
     * Not synchronized: a link without a usable backurl sets entry to null, and listeners are then
     * notified with null.
     */
    public void handleUri(Uri uri) {
        entry = parseEntry(uri);
        notifyListeners();
    }

    /**
     * Listeners whose canShow3rdPlatformEntry returns false are skipped, and they are not called
     * again until the next notification.
     */
    public final synchronized void notifyListeners() {
        for (ThirdPlatformEntryCallback listener : listeners) {
            if (listener.canShow3rdPlatformEntry()) {
                listener.show3rdPlatformEntry(entry);
            }
        }
    }

    public synchronized void removeListener(ThirdPlatformEntryCallback listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

}
