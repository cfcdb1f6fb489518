/*
 * Plain model for one dynamic card item, with public string fields for picture, link, text and
 * extra data.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.dynamic;

import com.netease.libs.neimodel.BaseModel;

public class IndexDynamicCardItemVO extends BaseModel {
    public String picUrl;
    public String schemeUrl;
    public String text;
    public String extra;
}
