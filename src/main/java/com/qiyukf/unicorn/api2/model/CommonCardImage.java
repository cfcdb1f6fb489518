package com.qiyukf.unicorn.api2.model;

/**
 * Filled by Gson from the cardInfo JSON: one goods image of a common card with its texts and
 * link. Field names are the JSON keys.
 */
public class CommonCardImage {

    private String picture;

    private String name;

    private String desc;

    private String price;

    private String afterSaleDesc;

    private String afterSaleBalance;

    private String url;

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getAfterSaleDesc() {
        return afterSaleDesc;
    }

    public String getAfterSaleBalance() {
        return afterSaleBalance;
    }

    public String getUrl() {
        return url;
    }
}
