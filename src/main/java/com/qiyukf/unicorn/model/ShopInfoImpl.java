/*
 * Holds a shop's id, name and logo and exposes them through the ShopInfo getters, with the id
 * serving as the account and the logo as the avatar. The fields are filled either by the
 * three-argument constructor or by calling fromJson after the no-argument one.
 */
package com.qiyukf.unicorn.model;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.api.pop.ShopInfo;

import org.json.JSONObject;

public class ShopInfoImpl implements ShopInfo {
    private String id;
    private String name;
    private String logo;

    public ShopInfoImpl() {
    }

    public void fromJson(String jsonInfo) {
        JSONObject json = JSONHelper.parse(jsonInfo);
        // If the input does not parse, every field keeps its previous value.
        if (json != null) {
            id = JSONHelper.getString(json, "id");
            name = JSONHelper.getString(json, "name");
            logo = JSONHelper.getString(json, "logo");
        }
    }

    public ShopInfoImpl(String id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    @Override
    public String getAccount() {
        return id;
    }

    @Override
    public String getAvatar() {
        return logo;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
