/*
 * Summarizes one return order in the paged list: its id, count and status, the order it belongs
 * to, the item and SKU with name, specs and pictures, the after-sale application sequence, a
 * customer-service link and an after-sale period tag. Two flags say whether a new after-sale
 * request can be made and whether the item is a gift card. Two nested objects carry the dialog
 * shown on click and the first-order refund entry data. Fields are public, and the getters and
 * setters read and write them directly without checks.
 */
package com.netease.talnolor.httptask.refund.list;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderform.OrderCancelDialogVO;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;

import java.util.List;

/**
 * 退货单
 *
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class ReturnPackageSimpleVO extends BaseModel {

    /**
     * 退货单ID
     */
    public long id;

    /**
     * 退货单数量
     */
    public int count;

    /**
     * 商品ID
     */
    public long itemId;

    /**
     * SKU ID
     */
    public long skuId;

    /**
     * 退货单状态
     */
    public int status;

    /**
     * 所属订单ID
     */
    public long orderId;

    /**
     * 所属订单NO
     */
    public String orderNo;

    /**
     * 退货商品规格
     */
    public List<String> specValueList;
    /**
     * 退货商品图片
     */
    public List<String> picUrlList;

    /**
     * 售后申请序列号
     */
    public int sequence;

    /**
     * 退货商品名称
     */
    public String name;

    /**
     * 客服联系信息
     */
    public String kfReferenceUrl;

    /**
     * 售后周期
     */
    public AftersalePeriodDescVO asPeriod;

    /**
     * 是否可以申请售后
     */
    public boolean canAftersale;

    // Gift card flag; false unless set, read through isGiftcard.
    public boolean giftcard;

    // Both nested objects stay null when not set, so callers of their getters must handle null.
    public OrderCancelDialogVO clickDialog; // 点击弹窗时的信息
    public FirstOrderRefundVO firstOrderRefundInfo;  // 首单退入口信息

    // Read-only accessor; no setter exists, so the field is written directly.
    public OrderCancelDialogVO getClickDialog() {
        return clickDialog;
    }

    public FirstOrderRefundVO getFirstOrderRefundInfo() {
        return firstOrderRefundInfo;
    }

    // Returns the nested period tag as is; null when none was set.
    public AftersalePeriodDescVO getAsPeriod() {
        return asPeriod;
    }

    public void setAsPeriod(AftersalePeriodDescVO asPeriod) {
        this.asPeriod = asPeriod;
    }

    public void setKfReferenceUrl(String kfReferenceUrl) {
        this.kfReferenceUrl = kfReferenceUrl;
    }

    public String getKfReferenceUrl() {
        return kfReferenceUrl;
    }

    // Return order id; 0 until set, as for the other long ids.
    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setId(long id) {
        this.id = id;
    }

    // False by default, so an unset value reads as not eligible for after-sale.
    public boolean isCanAftersale() {
        return canAftersale;
    }

    public boolean isGiftcard() {
        return giftcard;
    }

    public void setGiftcard(boolean giftcard) {
        this.giftcard = giftcard;
    }

    public void setCanAftersale(boolean canAftersale) {
        this.canAftersale = canAftersale;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }


    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    // Returns the list by reference, so changes made through it show in this object.
    public List<String> getSpecValueList() {
        return specValueList;
    }

    public void setSpecValueList(List<String> specValueList) {
        this.specValueList = specValueList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    // Status is a raw int; no status codes are defined in this class.
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<String> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
