/*
 * Lists the places a share can start from, each with a string value. fromValue looks a constant up
 * by its enum name, because the map's keys are toString results, which this enum does not
 * override. So fromValue("SHARE_SHOPPING_CART") returns SHARE_SHOPPING_CART, while
 * fromValue("share_shopping_cart") returns null.
 */
package com.netease.yanxuan.common.talnolor.util.share;

import java.util.HashMap;
import java.util.Map;

/**
 * 从哪儿进行分享的
 */
public enum ShareFrom {
    /**
     * Several constants share the empty value, so getValue alone cannot tell them apart.
     */
    SHARE_FROM_SUBJECT(""), // 专题
    SHARE_FROM_GOODS_DETAIL("web_pd_product"), // 商品详情
    SHARE_FROM_SETTINGS(""), // 设置
    SHARE_FROM_LIVE_ROOM(""), // 直播间
    SHARE_FROM_OLD_INVITE_NEW(""), // 老带新
    SHARE_FROM_PAY_COMPLETE("web_pd_red"), // 付款完成页
    SHARE_FROM_LOOK_GALLERY("share_from_look_gallery"), // 买家秀选中图片分享
    SHARE_SHOPPING_CART("share_shopping_cart"); // 购物车

    private String value;

    ShareFrom(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    // 以枚举名为键
    private static final Map<String, ShareFrom> valueLookup = new HashMap<String, ShareFrom>(){
        {
            put(SHARE_FROM_SUBJECT.toString(), SHARE_FROM_SUBJECT);
            put(SHARE_FROM_GOODS_DETAIL.toString(), SHARE_FROM_GOODS_DETAIL);
            put(SHARE_FROM_SETTINGS.toString(), SHARE_FROM_SETTINGS);
            put(SHARE_FROM_LIVE_ROOM.toString(), SHARE_FROM_LIVE_ROOM);
            put(SHARE_FROM_OLD_INVITE_NEW.toString(), SHARE_FROM_OLD_INVITE_NEW);
            put(SHARE_FROM_PAY_COMPLETE.toString(), SHARE_FROM_PAY_COMPLETE);
            put(SHARE_FROM_LOOK_GALLERY.toString(), SHARE_FROM_LOOK_GALLERY);
            put(SHARE_SHOPPING_CART.toString(), SHARE_SHOPPING_CART);
        }
    };

    /**
     * Returns null for any string that is not a constant's name, and for null itself.
     */
    public static ShareFrom fromValue(String name) {
        return valueLookup.get(name);
    }
}
