/*
 * Holds the inputs for a refund info screen: the SKUs, first-level reasons, example pictures,
 * package, order and apply ids, support info, chosen pictures and a default reason. Callers fill a
 * RefundInfoParamBuilder through chained setters and call build(), which passes the builder to the
 * constructor; the constructor copies each field across. The outer class has only getters, so its
 * references cannot be changed after construction.
 */
package com.netease.yanxuan.module.refund.info.model;

import com.netease.talnolor.httptask.refund.AfterSaleFirstLevelReasonVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.AftersalePicInitVO;

import java.util.List;

public class RefundInfoParam {
    /**
     * The lists are stored as the same references the builder was given, so changes a caller makes
     * to those lists later show through the getters.
     */
    private List<AfterSaleSkuVO> skuList;
    private List<AfterSaleFirstLevelReasonVO> firstLevelReasonVOList;
    private List<AftersalePicInitVO> picExampleList;
    private String packageId;
    private String orderId;
    private GoodsSupportInfo supportInfo;
    private String applyId;
    private List<String> picList;
    private String dftReason;

    /**
     * A null builder returns early and leaves every field null instead of throwing. Any field
     * added to the builder needs its own copy line here, or it stays null.
     */
    public RefundInfoParam(RefundInfoParamBuilder builder) {
        if (builder == null) {
            return;
        }

        this.skuList = builder.skuList;
        this.firstLevelReasonVOList = builder.firstLevelReasonVOList;
        this.picExampleList = builder.picExampleList;
        this.packageId = builder.packageId;
        this.orderId = builder.orderId;
        this.supportInfo = builder.supportInfo;
        this.applyId = builder.applyId;
        this.picList = builder.picList;
        this.dftReason = builder.dftReason;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getDftReason() {
        return dftReason;
    }

    public List<AfterSaleFirstLevelReasonVO> getFirstLevelReasonVOList() {
        return firstLevelReasonVOList;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageId() {
        return packageId;
    }

    public List<AftersalePicInitVO> getPicExampleList() {
        return picExampleList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<AfterSaleSkuVO> getSkuList() {
        return skuList;
    }

    public GoodsSupportInfo getSupportInfo() {
        return supportInfo;
    }


    /**
     * Every field starts as null, so a getter returns null for any value that was never set.
     * Setters may be called in any order, and a repeated call overwrites the earlier value.
     */
    public static class RefundInfoParamBuilder {
        private List<AfterSaleSkuVO> skuList;
        private List<AfterSaleFirstLevelReasonVO> firstLevelReasonVOList;
        private List<AftersalePicInitVO> picExampleList;
        private String packageId;
        private String orderId;
        private GoodsSupportInfo supportInfo;
        private String applyId;
        private List<String> picList;
        private String dftReason;

        public RefundInfoParamBuilder skuList(List<AfterSaleSkuVO> skuList) {
            this.skuList = skuList;
            return this;
        }

        public RefundInfoParamBuilder firstLevelReasonVOList(List<AfterSaleFirstLevelReasonVO> firstLevelReasonVOList) {
            this.firstLevelReasonVOList = firstLevelReasonVOList;
            return this;
        }

        public RefundInfoParamBuilder picExampleList(List<AftersalePicInitVO> picExampleList) {
            this.picExampleList = picExampleList;
            return this;
        }

        public RefundInfoParamBuilder picList(List<String> picList) {
            this.picList = picList;
            return this;
        }

        public RefundInfoParamBuilder packageId(String packageId) {
            this.packageId = packageId;
            return this;
        }

        public RefundInfoParamBuilder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public RefundInfoParamBuilder supportInfo(GoodsSupportInfo supportInfo) {
            this.supportInfo = supportInfo;
            return this;
        }

        public RefundInfoParamBuilder applyId(String applyId) {
            this.applyId = applyId;
            return this;
        }

        public RefundInfoParamBuilder dftReason(String dftReason) {
            this.dftReason = dftReason;
            return this;
        }

        /**
         * Each call makes a new RefundInfoParam from the builder's values at that moment. Later
         * builder calls do not change instances already built, though those instances share the
         * same list objects.
         */
        public RefundInfoParam build() {
            return new RefundInfoParam(this);
        }
    }
}
