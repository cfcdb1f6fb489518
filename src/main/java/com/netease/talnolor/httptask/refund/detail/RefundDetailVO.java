/*
 * Holds the detail of one after-sale refund: ids, contact name and mobile, reason text, SKU lists
 * for returned and rejected items, amounts as doubles, progress data and picture links. Most
 * fields have a plain getter and setter that read or write the field unchanged. Only cancelOption
 * is boxed, and its getter turns null into false. statusDesc and aftersaleProgress have no
 * accessors and are reached only through their public fields.
 */
package com.netease.talnolor.httptask.refund.detail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.progress.AfterSaleProgressVO;

import java.util.List;

public class RefundDetailVO extends BaseModel {

    public long id;

    public String reason;

    public String reasonDesc;

    /**
     * 联系人姓名
     */
    public String name;

    /**
     * 电话
     */
    public String mobile;

    /**
     * 商品详细信息
     */
    public List<AfterSaleSkuVO> skuList;

    /**
     * 拒绝商品data列表
     */
    public List<ReturnRejectedSkuVO> rejectedSkuList;

    /**
     * 创建日期
     */
    public long createTime;

    /**
     * 撤销按钮
     */
    public Boolean cancelOption = false;

    /**
     * This field is primitive, so it defaults to false and can never be null, unlike cancelOption;
     * it has a getter here but no setter.
     */
    public boolean modifyOption;

    /**
     * 状态信息
     */
    public String statusDesc;

    /**
     * This field has no getter or setter and is read and written only through the public field.
     */
    public AfterSaleProgressVO aftersaleProgress;

    /**
     * 实际退款金额
     */
    public double actualRefundSum;

    public long orderId;

    /**
     * 总退款金额
     */
    public double totalPrice;

    /**
     * 商品退款金额
     */
    public double expSum;

    /**
     * 除商品以外的退款文案列表
     */
    public List<PriceEntityVO> priceEntityList;

    /**
     * 退款金额列表下方的说明文案
     */
    public String priceEntityExtDesc;

    /**
     * 售后类型文案
     */
    public String afterSaleTypeDesc;

    /**
     * 补充说明，一般为图片
     */
    public List<String> picList;

    /**
     * Amounts are stored as doubles, so arithmetic on them is binary floating point: 0.1 + 0.2
     * yields 0.30000000000000004, not 0.3.
     */
    public double getActualRefundSum() {
        return actualRefundSum;
    }

    public String getAfterSaleTypeDesc() {
        return afterSaleTypeDesc;
    }

    /**
     * Reads the field into a local once, then unboxes it, so a null assigned straight to the
     * public field yields false instead of throwing a NullPointerException.
     */
    public boolean getCancelOption() {
        Boolean cancelOption = this.cancelOption;
        return cancelOption == null ? false : cancelOption.booleanValue();
    }

    public boolean getModifyOption() {
        return modifyOption;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getExpSum() {
        return expSum;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list reference, so changes the caller makes to it show up in this object.
     */
    public List<String> getPicList() {
        return picList;
    }

    public List<PriceEntityVO> getPriceEntityList() {
        return priceEntityList;
    }

    public String getPriceEntityExtDesc() {
        return priceEntityExtDesc;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public List<ReturnRejectedSkuVO> getRejectedSkuList() {
        return rejectedSkuList;
    }

    public List<AfterSaleSkuVO> getSkuList() {
        return skuList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setActualRefundSum(double actualRefundSum) {
        this.actualRefundSum = actualRefundSum;
    }

    public void setAfterSaleTypeDesc(String afterSaleTypeDesc) {
        this.afterSaleTypeDesc = afterSaleTypeDesc;
    }

    /**
     * The primitive argument autoboxes to Boolean.TRUE or Boolean.FALSE, so this setter can never
     * store null.
     */
    public void setCancelOption(boolean cancelOption) {
        this.cancelOption = cancelOption;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExpSum(double expSum) {
        this.expSum = expSum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setPriceEntityList(List<PriceEntityVO> priceEntityList) {
        this.priceEntityList = priceEntityList;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public void setRejectedSkuList(List<ReturnRejectedSkuVO> rejectedSkuList) {
        this.rejectedSkuList = rejectedSkuList;
    }

    /**
     * Stores the given reference without copying it, so later changes by the caller show through
     * getSkuList.
     */
    public void setSkuList(List<AfterSaleSkuVO> skuList) {
        this.skuList = skuList;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
