/*
 * Describes one entry point with a type number and optional price, description, count and scheme
 * link, all held as text except the type.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

/**
 * 限时拼 入口
 */
public class PinEntranceVO extends BaseModel {

    /**
     * These two constants give names to the values 0 and 1 that the comment on the type field
     * documents.
     */
    public static final int TYPE_NORMAL = 0; // 正常限时拼
    public static final int TYPE_FULL_REFUND = 1; // 全额拼

    public int type; // 类型，0-正常限时拼，1-全额拼
    @Nullable
    public String skuPrice; // 拼团收货价
    @Nullable
    public String pinDesc; // 拼团描述
    @Nullable
    public String skuCount; // 参与拼团商品数量
    @Nullable
    public String schemeUrl;


}
