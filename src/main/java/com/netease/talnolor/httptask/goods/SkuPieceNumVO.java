/*
 * Holds one piece-count option: descriptions, a picture and the lowest-count skuId, plus a
 * localChecked boolean flag.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SkuPieceNumVO extends BaseModel {
    public String pieceNumDesc;//件数描述
    public String unitPriceDesc;//件数单价描述
    public String picUrl;//件数商品图
    public long skuId;//最低件数sku id
    public boolean localChecked;
}
