/*
 * Holds a suit header's price text, whether that price came from a query, and the saved amount.
 * setSuitPrice is the only setter for the price and always sets the fromQuery flag with it.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * single suit header model
 */
public class SuitHeaderModel extends BaseModel {

    // 设置套装价格，fromQuery 表示是否为查询得到的价格
    public void setSuitPrice(String suitPrice, boolean fromQuery) {
        this.suitPrice = suitPrice;
        this.fromQuery = fromQuery;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }

    public String getSuitPrice() {
        return suitPrice;
    }

    public boolean isFromQuery() {
        return fromQuery;
    }

    private String suitPrice;
    private String savePrice;
    private boolean fromQuery;
}
