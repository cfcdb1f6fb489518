/*
 * Describes one purchase option by a type number, a description and whether it is selected.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class PurchaseVO extends BaseModel {
    public int purchaseType;
    //购买方式描述(如购买单品/购买整箱等)
    public String desc;
    //选中状态
    public boolean selected;
}
