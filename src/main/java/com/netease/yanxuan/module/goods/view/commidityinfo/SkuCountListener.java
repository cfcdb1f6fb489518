/*
 * Callback that receives a SKU id and its new purchase quantity.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

/**
 * 单品购买数量变化监听
 */
public interface SkuCountListener {
    void onCountChanged(long skuId, int count);
}
