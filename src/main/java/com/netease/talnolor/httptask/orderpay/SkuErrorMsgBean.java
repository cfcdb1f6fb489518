/*
 * Describes one SKU that failed a check: name, count, limit, retail price, promotion text, error
 * type text, source, spec values and a gift flag. Most fields are private with getter and setter
 * pairs, but count, name and specValueList are package-private.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SkuErrorMsgBean extends BaseModel {

    /**
     * Because count is package-private, classes in this package can read or write it directly,
     * bypassing getCount and setCount; the same holds for name and specValueList.
     */
    int count;
    private String errTypeDesc;
    private boolean gift;
    private int maxCount;
    String name;
    private String promDesc;
    private double retailPrice;
    private long skuId;
    private long source;
    List<String> specValueList;
    private boolean isRebuyError; //是否是关联pms复有起购限制接口返回的错误

    public int getCount() {
        return count;
    }

    public String getErrTypeDesc() {
        return errTypeDesc;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getName() {
        return name;
    }

    public String getPromDesc() {
        return promDesc;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getSource() {
        return source;
    }

    public List<String> getSpecValueList() {
        return specValueList;
    }

    public boolean isGift() {
        return gift;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErrTypeDesc(String errTypeDesc) {
        this.errTypeDesc = errTypeDesc;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromDesc(String promDesc) {
        this.promDesc = promDesc;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSource(long source) {
        this.source = source;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it also show through
     * getSpecValueList.
     */
    public void setSpecValueList(List<String> specValueList) {
        this.specValueList = specValueList;
    }
}
