/*
 * Holds the invoice options for an order: tax and bank details, contact fields, content choices,
 * past titles, several flags and a status. Every field is public and also has a plain getter and
 * setter that read or write it with no checks or copying, so direct field access and accessor
 * calls see the same state. Content choices sit in the nested InvoiceContentMetaVO, one per entry
 * of contentList, each with its own selection and visibility flags.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.pay.viewholder.InvoiceStatus;

import java.util.List;

/**
 * Until set, strings and lists are null, booleans false, ints 0 and price 0.0f; only status has an
 * explicit initial value.
 */
public class InvoiceInitVO extends BaseModel {

    /** 账户 */
    public String bankAccount;
    /** 是否选中 */
    public boolean checked;
    /** 发票内容列表 */
    public List<InvoiceContentMetaVO> contentList;
    /** 开户行 */
    public String depositBank;
    /** 修改的地址 */
    public String editUrl;
    /** email */
    public String email;
    /** 历史发票抬头 */
    public List<String> historyTitleList;
    /** 是否可开票 */
    public boolean invoiceEnable;
    /** 发票tip */
    public String invoiceTip;
    /** 发票品类 */
    public int invoiceType;
    /** 手机号 */
    public String mobile;
    /** 纸质发票开关 */
    public boolean paperInvoiceSwitch;
    /** 订单价格 */
    public float price;
    /** 注册地址 */
    public String registeredAddress;
    /** 注册电话 */
    public String registeredMobile;
    /** 收货地址id */
    public String shipAddressId;
    /** 纳税人识别码 */
    public String taxNumber;
    /** 抬头类型 */
    public int titleType;
    /** 发票状态 */
    public InvoiceStatus status = InvoiceStatus.DEFAULT;

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * Returns the stored list itself, so adding, removing or toggling entries through it changes
     * this model; null if no list was set.
     */
    public List<InvoiceContentMetaVO> getContentList() {
        return contentList;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getEditUrl() {
        return editUrl;
    }

    public String getEmail() {
        return email;
    }

    /**
     * As with contentList, the returned list is the stored one and may be null.
     */
    public List<String> getHistoryTitleList() {
        return historyTitleList;
    }

    public String getInvoiceTip() {
        return invoiceTip;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getMobile() {
        return mobile;
    }

    public float getPrice() {
        return price;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getRegisteredMobile() {
        return registeredMobile;
    }

    public String getShipAddressId() {
        return shipAddressId;
    }

    /**
     * Gives InvoiceStatus.DEFAULT until setStatus is called, and null if setStatus was passed
     * null.
     */
    public InvoiceStatus getStatus() {
        return status;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public int getTitleType() {
        return titleType;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isInvoiceEnable() {
        return invoiceEnable;
    }

    public boolean isPaperInvoiceSwitch() {
        return paperInvoiceSwitch;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setContentList(List<InvoiceContentMetaVO> contentList) {
        this.contentList = contentList;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHistoryTitleList(List<String> historyTitleList) {
        this.historyTitleList = historyTitleList;
    }

    public void setInvoiceEnable(boolean invoiceEnable) {
        this.invoiceEnable = invoiceEnable;
    }

    public void setInvoiceTip(String invoiceTip) {
        this.invoiceTip = invoiceTip;
    }

    /**
     * Any int is stored as given; no range check is made.
     */
    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPaperInvoiceSwitch(boolean paperInvoiceSwitch) {
        this.paperInvoiceSwitch = paperInvoiceSwitch;
    }

    /**
     * Stored as passed, with no check for negative values.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setRegisteredMobile(String registeredMobile) {
        this.registeredMobile = registeredMobile;
    }

    public void setShipAddressId(String shipAddressId) {
        this.shipAddressId = shipAddressId;
    }

    public void setStatus(InvoiceStatus status) {
        this.status = status;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    /**
     * Like invoiceType, any int is accepted without a range check.
     */
    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * Static, so an entry needs no enclosing InvoiceInitVO; choose and visible are independent
     * flags, both false until set, and nothing here limits how many entries in a list are chosen.
     */
    public static class InvoiceContentMetaVO extends BaseModel {

        /** 发票内容 */
        public String content;
        /** 是否选中 */
        public boolean choose;
        /** 是否可见 */
        public boolean visible;

        public String getContent() {
            return content;
        }

        public boolean isChoose() {
            return choose;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
