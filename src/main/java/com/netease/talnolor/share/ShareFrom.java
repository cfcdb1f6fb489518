/*
 * Share origins, each with a value string, plus a static map for lookup by constant name.
 */
package com.netease.talnolor.share;

import java.util.HashMap;
import java.util.Map;

public enum ShareFrom {
    SHARE_FROM_SUBJECT(""),
    SHARE_FROM_GOODS_DETAIL("web_pd_product"),
    SHARE_FROM_SETTINGS(""),
    SHARE_FROM_LIVE_ROOM(""),
    SHARE_FROM_OLD_INVITE_NEW(""),
    SHARE_FROM_COMMUNITY_VIDEO("share_from_community_video"),
    SHARE_FROM_INDEX_SHORT_VIDEO("share_from_index_short_video"),
    SHARE_FROM_PAY_COMPLETE("web_pd_red"),
    SHARE_FROM_LOOK_GALLERY("share_from_look_gallery"),
    SHARE_SHOPPING_CART("share_shopping_cart");
    /**
     * Not distinct: several constants share one value, so value cannot identify a constant.
     */
    public String value;

    /**
     * Returns a new array on each call, in declaration order, so changing it affects no other
     * caller.
     */
    public static ShareFrom[] allValues() {
        return new ShareFrom[]{
            SHARE_FROM_SUBJECT,
            SHARE_FROM_GOODS_DETAIL,
            SHARE_FROM_SETTINGS,
            SHARE_FROM_LIVE_ROOM,
            SHARE_FROM_OLD_INVITE_NEW,
            SHARE_FROM_COMMUNITY_VIDEO,
            SHARE_FROM_INDEX_SHORT_VIDEO,
            SHARE_FROM_PAY_COMPLETE,
            SHARE_FROM_LOOK_GALLERY,
            SHARE_SHOPPING_CART
        };
    }

    /**
     * Keys come from toString(), which this enum does not override, so they are constant names
     * such as "SHARE_FROM_GOODS_DETAIL", not the value strings. Every constant has an entry.
     */
    public static final Map<String, ShareFrom> valueMap = new HashMap<String, ShareFrom>() {{
        put(SHARE_FROM_SUBJECT.toString(), SHARE_FROM_SUBJECT);
        put(SHARE_FROM_GOODS_DETAIL.toString(), SHARE_FROM_GOODS_DETAIL);
        put(SHARE_FROM_SETTINGS.toString(), SHARE_FROM_SETTINGS);
        put(SHARE_FROM_LIVE_ROOM.toString(), SHARE_FROM_LIVE_ROOM);
        put(SHARE_FROM_OLD_INVITE_NEW.toString(), SHARE_FROM_OLD_INVITE_NEW);
        put(SHARE_FROM_PAY_COMPLETE.toString(), SHARE_FROM_PAY_COMPLETE);
        put(SHARE_FROM_LOOK_GALLERY.toString(),SHARE_FROM_LOOK_GALLERY);
        put(SHARE_SHOPPING_CART.toString(),SHARE_SHOPPING_CART);
        put(SHARE_FROM_COMMUNITY_VIDEO.toString(), SHARE_FROM_COMMUNITY_VIDEO);
        put(SHARE_FROM_INDEX_SHORT_VIDEO.toString(), SHARE_FROM_INDEX_SHORT_VIDEO);
    }};

    /**
     * Looks up valueMap, so SHARE_SHOPPING_CART finds its constant while any other string,
     * including a value string or null, returns null.
     */
    public static ShareFrom fromValue(String value) {
        return valueMap.get(value);
    }

    /**
     * Differs from toString: SHARE_FROM_PAY_COMPLETE gives web_pd_red here but its constant name
     * from toString.
     */
    public String getValue() {
        return this.value;
    }

    ShareFrom(String value) {
        this.value = value;
    }
}
