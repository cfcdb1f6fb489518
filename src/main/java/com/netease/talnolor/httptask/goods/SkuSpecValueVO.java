/*
 * Holds one spec value, with its id, text, picture URL and owning spec id behind getters and
 * setters, and makes it sortable by that spec id.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SkuSpecValueVO extends BaseModel implements Comparable<SkuSpecValueVO> {
    private long id;
    private String value;
    private String picUrl;
    private int skuSpecId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSkuSpecId() {
        return skuSpecId;
    }

    public void setSkuSpecId(int skuSpecId) {
        this.skuSpecId = skuSpecId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Orders ascending by skuSpecId using the difference of the two ids, so values sharing a spec
     * id compare as equal whatever their id or value. Example: spec ids 3 and 1 give 2, so the
     * first sorts after the second.
     */
    @Override
    public int compareTo(SkuSpecValueVO o) {
        return this.getSkuSpecId() - o.getSkuSpecId();
    }
}
