/*
 * Stores each shop's id, name and logo as a small JSON string in a SharedPreferences file of its
 * own. The key is the shop id in lowercase. A lookup gives null for a shop never saved.
 */
package com.qiyukf.unicorn.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.model.ShopInfoImpl;

import org.json.JSONObject;

/**
 * Keeps the shops' names and logos between runs, by shop id (lowercase).
 */
public final class UnicornDBHelper {

    private UnicornDBHelper() {
    }

    /**
     * This file is kept apart from UnicornPreferences and is also named per app key.
     */
    private static SharedPreferences sp() {
        return UnicornImpl.getContext().getSharedPreferences("Unicorn.shops." + UnicornImpl.getAppKey(), Context.MODE_PRIVATE);
    }

    public static void saveShopInfo(ShopInfoImpl info) {
        JSONObject json = new JSONObject();
        JSONHelper.put(json, "id", info.getAccount());
        JSONHelper.put(json, "name", info.getName());
        JSONHelper.put(json, "logo", info.getAvatar());
        // The key is lowercased, so "ShopA" is saved as "shopa" and queryShopInfo("SHOPA") still
        // finds it. The account must not be null.
        sp().edit().putString(info.getAccount().toLowerCase(), json.toString()).apply();
    }

    public static ShopInfoImpl queryShopInfo(String accountId) {
        String json = sp().getString(accountId.toLowerCase(), null);
        if (json == null) {
            return null;
        }
        ShopInfoImpl info = new ShopInfoImpl();
        // The object is rebuilt from the stored JSON, with its keys "id", "name" and "logo".
        info.fromJson(json);
        return info;
    }
}
