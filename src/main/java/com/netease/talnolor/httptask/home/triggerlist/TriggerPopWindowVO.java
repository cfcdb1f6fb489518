/*
 * Describes one trigger pop-up: its trigger set ID, a tag choosing between fetching data and
 * reading from cache, a tracking URL, and a type picking an H5 or native target.
 */
package com.netease.talnolor.httptask.home.triggerlist;

import com.netease.libs.neimodel.BaseModel;

public class TriggerPopWindowVO extends BaseModel {
    private String popIdStr;  // 触发集id
    /**
     * An unset instance has tag 0, which per the field note means data must be fetched.
     */
    private int tag;          // tag：0 需要拉取数据，1 需要通过缓存获取弹窗
    private String targetUrl; // 触发打点URL
    private int type;         // 触发弹窗分类：1 跳转H5，2跳转native页面


    public String getPopIdStr() {
        return popIdStr;
    }

    public int getTag() {
        return tag;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getType() {
        return type;
    }

    public void setPopIdStr(String popIdStr) {
        this.popIdStr = popIdStr;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
