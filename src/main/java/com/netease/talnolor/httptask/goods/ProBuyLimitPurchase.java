/*
 * Holds a purchase limit's description text and integer count, plus a display scene.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ProBuyLimitPurchase extends BaseModel {
    public String proBuyLimitPurchaseDesc;
    public int proBuyLimitPurchaseCount;
    public int scene; // 0 底部按钮显示、1 sku弹窗内显示
}
