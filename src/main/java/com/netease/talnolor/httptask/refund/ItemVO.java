/*
 * Wraps one GoodsDetailModel in a field named item.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;

public class ItemVO extends BaseModel {
    public GoodsDetailModel item;
}
