/*
 * Chat link text, URL and a flag for human-agent handoff.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class KefuLinkVO extends BaseModel {
    public String linkDesc; //链接描述
    public String linkUrl; //链接URL
    public boolean manual; //是否转手工客服
}
