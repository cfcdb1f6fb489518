/*
 * A link's text and URL with a boolean flag, false unless set.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class KefuLinkVO extends BaseModel {
    public String linkDesc;
    public String linkUrl;
    public boolean manual;
}
