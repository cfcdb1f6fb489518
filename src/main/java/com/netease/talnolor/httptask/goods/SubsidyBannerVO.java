/*
 * Subsidy banner text: title, content and suffix, plus a SubsidyPopWindowVO for its pop window.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SubsidyBannerVO extends BaseModel<Object> {
    public String title;
    public String content;
    public String suffix;
    public SubsidyPopWindowVO popWindow;
}
