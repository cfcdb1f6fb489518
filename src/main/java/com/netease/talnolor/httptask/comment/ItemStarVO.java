/*
 * Star level of an item, with its good comment rate kept as text.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品各种评测星级
 */
public class ItemStarVO extends BaseModel {
    public String goodCmtRate;
    public int star;
}
