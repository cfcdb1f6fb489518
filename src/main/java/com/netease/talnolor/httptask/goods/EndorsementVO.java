/*
 * Endorsement entry holding icon, title, subtitle and url strings, all null until set.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class EndorsementVO extends BaseModel<Void> {
    public String icon;
    public String title;
    public String subtitle;
    public String url;
}
