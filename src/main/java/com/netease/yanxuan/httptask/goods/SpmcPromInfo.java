/*
 * Data model holding a promotion's title, subtitle and icon URL as public strings.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SpmcPromInfo extends BaseModel {
    public String promTitle;
    public String promSubTitle;
    public String iconUrl;
}
