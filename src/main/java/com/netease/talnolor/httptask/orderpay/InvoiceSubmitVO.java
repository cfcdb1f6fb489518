/*
 * Carries the invoice details to submit for an order: whether an invoice is wanted, the form and
 * title types, one title and one content string, tax, bank and contact fields, a shipping address
 * id and an amount. Each field is public and mirrored by a getter and setter that read or write it
 * with no checks.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 提交发票的信息
 */
public class InvoiceSubmitVO extends BaseModel {

    /** 账户 */
    public String bankAccount;
    /** 发票内容 */
    public String content;
    /** 开户行 */
    public String depositBank;
    /** Email，电子发票接收地址 */
    public String email;
    /** 发票形式 */
    public int formType;
    /** 手机号 */
    public String mobile;
    /** 是否需要发票 */
    public boolean needInvoice;
    /** 金额 */
    public float price;
    /** 注册地址 */
    public String registeredAddress;
    /** 注册电话 */
    public String registeredMobile;
    /** 寄送地址Id */
    public String shipAddressId;
    /** 纳税人识别号 */
    public String taxNumber;
    /** 抬头 */
    public String title;
    /** 抬头类型 */
    public int titleType;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getContent() {
        return content;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getEmail() {
        return email;
    }

    public int getFormType() {
        return formType;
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

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public boolean isNeedInvoice() {
        return needInvoice;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Any int is stored as given; no range check is made.
     */
    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNeedInvoice(boolean needInvoice) {
        this.needInvoice = needInvoice;
    }

    /**
     * Stored exactly as passed, negative values included.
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

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    /**
     * Takes a single title string, where InvoiceInitVO offers a list of past titles.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
}
