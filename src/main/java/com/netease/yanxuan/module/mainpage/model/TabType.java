/*
 * Maps the five bottom tabs of the main page to display strings and positions. Each constant loads
 * its string from resources when the enum is first used, and `setValue` can replace it later.
 * `getTabPosition` turns a string back into a position from 0 to 4, for example
 * `Category.getValue()` gives 1. Any unmatched string, including null, gives -1.
 */
package com.netease.yanxuan.module.mainpage.model;

import android.text.TextUtils;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;

/**
 * MainPageTab类型
 */
public enum TabType {
    Home(ResourceUtil.getString2(R.string.mainpage_tab_home)),              //首页
    Category(ResourceUtil.getString2(R.string.mainpage_tab_category)),      //分类
    Third(ResourceUtil.getString2(R.string.mainpage_tab_third)),            //第三方入口
    ShoppingCart(ResourceUtil.getString2(R.string.mainpage_tab_shoppingcart)),      //购物车
    UserPage(ResourceUtil.getString2(R.string.mainpage_tab_userpage));      //我的优选

    /**
     * Mutable and shared by the whole process, since enum constants are singletons.
     */
    String value;

    TabType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static int getTabPosition(String value) {
        int position = -1;
        // The checks run in tab order, so if two tabs hold equal strings, the earlier position is
        // returned.
        if (TextUtils.equals(TabType.Home.getValue(), value)) {
            position = 0;
        } else if (TextUtils.equals(TabType.Category.getValue(), value)) {
            position = 1;
        } else if (TextUtils.equals(TabType.Third.getValue(), value)) {
            position = 2;
        } else if (TextUtils.equals(TabType.ShoppingCart.getValue(), value)) {
            position = 3;
        } else if (TextUtils.equals(TabType.UserPage.getValue(), value)) {
            position = 4;
        }
        return position;
    }
}
