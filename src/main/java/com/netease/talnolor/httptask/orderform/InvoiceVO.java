/*
 * Holds invoice details for an order: the title and its type, tax and bank fields, registered
 * contact data, content, price and an h5Url link. It also holds download and check flags, a tip
 * string and a nested warning-dialog model. Every field is public and has a getter and setter that
 * simply read or assign it, so values come and go exactly as stored, with no validation. Price is
 * kept as a String, so any numeric use has to parse it first.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;

public class InvoiceVO extends BaseModel {

    public String bankAccount;
    public String content;
    public String depositBank;
    public String h5Url;
    public String invoiceAddress;
    public String name;
    public String price;
    public String registeredAddress;
    public String registeredMobile;
    public String taxNumber;
    public String title;
    /**
     * Plain int with no named constants here, so its meaning and valid range are set outside this
     * class; it defaults to 0.
     */
    public int titleType;
    public boolean downloadEnable;  //是否支持下载
    /**
     * Defaults to false when never assigned; like downloadEnable, it has an is-style getter.
     */
    public boolean checkFlag;
    /**
     * Name used as spelled; its accessors sit with warnDlg's at the end of the class rather than
     * with the other getters and setters.
     */
    public String unenableTip;
    /**
     * Uses a model from the refund prompt package, so changes to that type also affect this
     * invoice model.
     */
    public ItemServiceWarnToastVO warnDlg;


    /**
     * Getters hand back stored references directly; none falls back to a default when the field is
     * null.
     */
    public String getBankAccount() {
        return bankAccount;
    }

    public String getContent() {
        return content;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getRegisteredMobile() {
        return registeredMobile;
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

    public boolean isDownloadEnable() {
        return downloadEnable;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    /**
     * Setters accept any value, including null or an empty string, and replace the field outright.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setRegisteredMobile(String registeredMobile) {
        this.registeredMobile = registeredMobile;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setDownloadEnable(boolean downloadEnable) {
        this.downloadEnable = downloadEnable;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getUnenableTip() {
        return unenableTip;
    }

    public void setUnenableTip(String unenableTip) {
        this.unenableTip = unenableTip;
    }

    public ItemServiceWarnToastVO getWarnDlg() {
        return warnDlg;
    }

    public void setWarnDlg(ItemServiceWarnToastVO warnDlg) {
        this.warnDlg = warnDlg;
    }
}
