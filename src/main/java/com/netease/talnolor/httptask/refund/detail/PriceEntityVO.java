package com.netease.talnolor.httptask.refund.detail;

import com.netease.libs.neimodel.BaseModel;

/**
 * One money line of a refund (should refund, deduction, actual refund, freight ...), named by id.
 */
public class PriceEntityVO extends BaseModel {

    public String id;

    public String title;

    public double price;

    public String showPrice;

    public String tagUrl;

    public boolean visibleOption;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public boolean isVisibleOption() {
        return visibleOption;
    }
}
