/*
 * Describes one floating icon: the pages it applies to, by path and by id, an expiry time, whether
 * it can be closed, a type number and its content.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class FloatIconVO extends BaseModel {
    public static int TYPE_RED_PACKET = 1;
    public static int TYPE_FOOT_PRINT = 2;
    public static int TYPE_COUPON = 3;
    public static int TYPE_GOODS = 4;
    public static int TYPE_GIFT_CARD = 5;
    public List<String> pagePaths;
    public List<Integer> pageIds;
    public long expireTime;
    public int type;
    public boolean closable;
    public FloatIconDataVO data;
}
