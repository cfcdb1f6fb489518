/*
 * Pairs an item id with a SKU id; declaring this constructor means no no-argument constructor
 * exists.
 */
package com.netease.talnolor.httptask.refund.prompt;

import com.netease.libs.neimodel.BaseModel;

public class ExchangeReloadItemVO extends BaseModel {
    public long itemId;
    public long skuId;
    public ExchangeReloadItemVO(long itemId, long skuId) {
        this.itemId = itemId;
        this.skuId = skuId;
    }
}
