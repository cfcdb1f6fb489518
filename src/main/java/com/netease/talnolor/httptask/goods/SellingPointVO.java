/*
 * Selling point with title, content, scheme URL and a BigPromLogoVO icon.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SellingPointVO extends BaseModel {
    public String title;
    public String content;
    public String schemeUrl;
    public BigPromLogoVO icon;
}
