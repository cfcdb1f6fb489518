/*
 * Sold-out alert content: title, body text, button title and scheme URL strings.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class MoutaiSoldOutAlertVO extends BaseModel<Void> {
    public String title;
    public String content;
    public String btnTitle;
    public String schemeUrl;
}
