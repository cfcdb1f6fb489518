/*
 * Wraps a gift-card refund detail in a single returnVO field of the nested ReturnVOBean type. That
 * type carries ids, contact name and mobile, reason text, a double total, a creation time,
 * description strings, the returned gift cards and the price text entries. Both levels expose
 * their fields publicly and through getters and setters that read or write them unchanged. Callers
 * must check returnVO for null first, since it has no default.
 */
package com.netease.talnolor.httptask.refund.detail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;

import java.util.List;

public class RefundGiftCardDetailVO extends BaseModel {

    /**
     * With no default value, a fresh instance holds null here until setReturnVO or a direct
     * assignment fills it.
     */
    public ReturnVOBean returnVO;

    public ReturnVOBean getReturnVO() {
        return returnVO;
    }

    public void setReturnVO(ReturnVOBean returnVO) {
        this.returnVO = returnVO;
    }

    /**
     * Being a static nested class, it can be created without an outer RefundGiftCardDetailVO
     * instance. It shares many field names with RefundDetailVO but adds giftcardList and has no
     * SKU lists.
     */
    public static class ReturnVOBean extends BaseModel {

        public long id;
        public long orderId;
        public String reason;
        public String reasonDesc;
        public String name;
        public String mobile;
        /**
         * The total is kept as a double, so it follows binary floating-point rounding.
         */
        public double totalPrice;
        public long createTime;
        public String afterSaleTypeDesc;
        public String statusDesc;
        /**
         * Both lists start null, and their getters return the stored references, not copies.
         */
        public List<ReturnGiftCardVO> giftcardList;
        /**
         * 总结退款金额文案
         */
        public List<PriceEntityVO> priceEntityList;

        public String getAfterSaleTypeDesc() {
            return afterSaleTypeDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<ReturnGiftCardVO> getGiftcardList() {
            return giftcardList;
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

        public List<PriceEntityVO> getPriceEntityList() {
            return priceEntityList;
        }

        public String getReason() {
            return reason;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setAfterSaleTypeDesc(String afterSaleTypeDesc) {
            this.afterSaleTypeDesc = afterSaleTypeDesc;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGiftcardList(List<ReturnGiftCardVO> giftcardList) {
            this.giftcardList = giftcardList;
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

        public void setPriceEntityList(List<PriceEntityVO> priceEntityList) {
            this.priceEntityList = priceEntityList;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReasonDesc(String reasonDesc) {
            this.reasonDesc = reasonDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
