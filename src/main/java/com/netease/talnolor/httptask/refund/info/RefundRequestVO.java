/*
 * Holds the data sent when applying for a return and refund: the reason and its description, the
 * order and package ids, the contact name and mobile, a disassembly flag with its ship address id,
 * the send-back choice, the selected SKUs and the picture list. Every field is public, and most
 * also have a getter and setter that read or write the same field directly, with no checks.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货退款提交数据
 *
 */
@SuppressWarnings("unused")
public class RefundRequestVO extends BaseModel {

    /**
     * The reason and its description start as empty strings, not null, so a request built without
     * them still carries both values.
     */
    public String reason = "";
    public String reasonDesc = "";
    public long orderId;
    public String mobile;
    public String name;
    /**
     * This is 0 until it is set, which is the usual case when needDisassemble stays false.
     */
    public long disassembleShipAddressId;
    public boolean needDisassemble;
    public long packageId;
    public String applyId;
    public AfterSaleSendBackWaySubmitVO sendBackWaySubmit;
    /**
     * The SKU list and sendBackWaySubmit are null until assigned; picList, in contrast, starts as
     * an empty ArrayList.
     */
    public List<AfterSaleSkuVO> skuList;
    public List<String> picList = new ArrayList<>();

    public long getDisassembleShipAddressId() {
        return disassembleShipAddressId;
    }

    public void setDisassembleShipAddressId(long disassembleShipAddressId) {
        this.disassembleShipAddressId = disassembleShipAddressId;
    }

    public boolean isNeedDisassemble() {
        return needDisassemble;
    }

    public void setNeedDisassemble(boolean needDisassemble) {
        this.needDisassemble = needDisassemble;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list itself, not a copy, so pictures added through it land in this request; it
     * is null only after setPicList(null).
     */
    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<AfterSaleSkuVO> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<AfterSaleSkuVO> skuList) {
        this.skuList = skuList;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
