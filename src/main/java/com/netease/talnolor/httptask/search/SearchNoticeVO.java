/*
 * Immutable notice holding a picture URL and a scheme URL, fixed by the constructor and read
 * through two getters.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

/**
 * 用于接收商品列表相关通告信息返回数据
 */
public final class SearchNoticeVO extends BaseModel {
    public final String picUrl;
    public final String schemeUrl;

    /**
     * Both values are stored as given, null included.
     */
    public SearchNoticeVO(String picUrl, String schemeUrl) {
        this.picUrl = picUrl;
        this.schemeUrl = schemeUrl;
    }

    public final String getPicUrl() {
        return picUrl;
    }

    public final String getSchemeUrl() {
        return schemeUrl;
    }
}
