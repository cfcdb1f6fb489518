/*
 * Holds a price kept as text, with prefix and suffix descriptions and a vip flag; nothing here
 * parses or formats the price.
 */
package com.netease.talnolor.httptask.goods;

import androidx.compose.runtime.Immutable;

import com.netease.libs.neimodel.BaseModel;

@Immutable
public class ItemPriceDescVO extends BaseModel {
    public String prefix;   //价格描述，例如：包邮到手价，原价:（不参加任何活动的价格）
    public String price;    //价格
    public String suffix;   //价格描述，例如：优品秒杀、包邮送券
    public boolean vip;
}
