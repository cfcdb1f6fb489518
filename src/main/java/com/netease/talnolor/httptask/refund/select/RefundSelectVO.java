/*
 * Describes one line selected for refund: item, SKU, promotion and package ids, a count, a type
 * code, and gift and free-item flags. Fields are public and also reached through getter and setter
 * pairs, so both paths read and write the same state.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;

public class RefundSelectVO extends BaseModel {

    /**
     * Ids are primitive longs, so an id that is never set reads as 0 rather than null.
     */
    public long itemId;
    public long skuId;
    /**
     * 赠品ID
     */
    public long promId;
    /**
     * 赠品或者商品的 count
     */
    public int count;
    /**
     * 0: 普通商品退货
     * 1: 赠品退货
     */
    public int type;
    /**
     * 是否是买就赠
     */
    public boolean gift;
    /**
     * 0元商品免单
     */
    public boolean freeItemFlag;
    /**
     * 礼包禮品id
     */
    public long packageId;
    public long orderCartItemId;

    /**
     * The accessors below only read or write their field, with no checks.
     */
    public int getCount() {
        return count;
    }

    public long getItemId() {
        return itemId;
    }

    public long getPackageId() {
        return packageId;
    }

    public long getPromId() {
        return promId;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getType() {
        return type;
    }

    public boolean isFreeItemFlag() {
        return freeItemFlag;
    }

    public boolean isGift() {
        return gift;
    }

    /**
     * Stores count unchanged; setCount(-1) leaves count at -1, and zero or negative values pass
     * through.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setFreeItemFlag(boolean freeItemFlag) {
        this.freeItemFlag = freeItemFlag;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setOrderCartItemId(long orderCartItemId) {
        this.orderCartItemId = orderCartItemId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPromId(long promId) {
        this.promId = promId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
