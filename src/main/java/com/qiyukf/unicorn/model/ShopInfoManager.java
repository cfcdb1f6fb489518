/*
 * Serves shop details as a user-info provider, keeping an in-memory map keyed by account id in
 * front of the database. saveShopInfo writes to both the map and the database, while getUserInfo
 * reads the map first and fills it from the database on a miss.
 */
package com.qiyukf.unicorn.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.api.pop.ShopInfo;
import com.qiyukf.unicorn.db.UnicornDBHelper;

import java.util.HashMap;
import java.util.Map;

public class ShopInfoManager implements UserInfoProvider {
    private Map<String, ShopInfo> shops = new HashMap<>();

    public void saveShopInfo(ShopInfoImpl info) {
        if (info != null && !TextUtils.isEmpty(info.getAccount())) {
            shops.put(info.getAccount(), info);
            UnicornDBHelper.saveShopInfo(info);
        }
    }

    @Override
    public ShopInfo getUserInfo(String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            return null;
        }
        // The key is lowercased before both the map lookup and the database query.
        accountId = accountId.toLowerCase();
        ShopInfo info = shops.get(accountId);
        if (info == null) {
            info = UnicornDBHelper.queryShopInfo(accountId);
            // A database miss is not cached, so the same id is queried again on each later call.
            if (info != null) {
                shops.put(accountId, info);
            }
        }
        return info;
    }

    @Override
    public int getDefaultIconResId() {
        // The host application's own icon serves as the default avatar.
        return UnicornImpl.getContext().getApplicationInfo().icon;
    }

    @Override
    public Bitmap getTeamIcon(String teamId) {
        return null;
    }
}
