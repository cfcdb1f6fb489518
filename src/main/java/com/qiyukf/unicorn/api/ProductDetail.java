/*
 * A goods, order or after-sale card is filled in through its Builder, and ProductDetail itself
 * only has getters, so the Builder is the only way to set a field. Fields never set keep Java
 * defaults: null texts, 0 numbers, false flags. ProductAttachment.fromProductDetail copies only
 * the title, desc, note, picture, url, show and ext into the command 121 message. The ids, the two
 * send flags and entranceType stay on this object for other readers, such as a RequestStaffEntry
 * that carries it.
 */
package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * A goods, order or after-sale card the user sends into the chat: its texts, picture and link,
 * the app's ids behind it, and how it is shown.
 */
public class ProductDetail implements Serializable {

    private String title;
    private String desc;
    private String note;
    private String picture;
    private String url;
    private int show;
    private boolean alwaysSend;
    private boolean needSendCard;
    private int entranceType;
    private String ext;
    private long orderIdNew;
    private long packageId;
    private long itemId;
    private long skuId;
    private String afterSaleId;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getNote() {
        return note;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public int getShow() {
        return show;
    }

    public boolean isAlwaysSend() {
        return alwaysSend;
    }

    public boolean isNeedSendCard() {
        return needSendCard;
    }

    public int getEntranceType() {
        return entranceType;
    }

    public String getExt() {
        return ext;
    }

    public long getOrderIdNew() {
        return orderIdNew;
    }

    public long getPackageId() {
        return packageId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getAfterSaleId() {
        return afterSaleId;
    }

    /**
     * Every setter writes straight into the single detail instance and returns this, so calls
     * chain, for example new Builder().setTitle(t).setSkuId(5).build().
     */
    public static class Builder {

        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public Builder setNeedSendCard(boolean needSendCard) {
            detail.needSendCard = needSendCard;
            return this;
        }

        public Builder setEntranceType(int entranceType) {
            detail.entranceType = entranceType;
            return this;
        }

        public Builder setExt(String ext) {
            detail.ext = ext;
            return this;
        }

        public Builder setOrderIdNew(long orderIdNew) {
            detail.orderIdNew = orderIdNew;
            return this;
        }

        public Builder setPackageId(long packageId) {
            detail.packageId = packageId;
            return this;
        }

        public Builder setItemId(long itemId) {
            detail.itemId = itemId;
            return this;
        }

        public Builder setSkuId(long skuId) {
            detail.skuId = skuId;
            return this;
        }

        public Builder setAfterSaleId(String afterSaleId) {
            detail.afterSaleId = afterSaleId;
            return this;
        }

        /**
         * Returns the same instance the setters have been writing to, not a copy. Setting a field
         * after build() therefore changes the object already handed out, and calling build() twice
         * gives one shared object.
         */
        public ProductDetail build() {
            return detail;
        }
    }
}
