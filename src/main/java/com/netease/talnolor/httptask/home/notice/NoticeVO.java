/*
 * Holds one home-page notice as private fields: the text to display and the scheme URL bound to
 * it, each read and written through a plain getter and setter.
 */
package com.netease.talnolor.httptask.home.notice;

import com.netease.libs.neimodel.BaseModel;

public class NoticeVO extends BaseModel {

    /**
     * 通知的内容
     */
    private String content;

    /**
     * 通知绑定的schemeURL
     */
    private String schemeUrl;


    public String getContent() {
        return content;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
