package com.netease.talnolor.httptask.share;

import com.netease.libs.neimodel.BaseModel;

/**
 * What the about page shares to recommend the app: title, text, icon and the page it links to.
 */
public class AppShareModel extends BaseModel {
    public String title;
    public String content;
    public String iconUrl;
    public String targetUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
