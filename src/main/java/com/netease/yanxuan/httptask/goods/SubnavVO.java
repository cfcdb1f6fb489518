/*
 * Data model pairing a sub-navigation title with the URL of its linked page.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SubnavVO extends BaseModel {
    /**
     * 标题
     */
    public String title;
    /**
     * 详情页面跳转的关联页面的url
     */
    public String url;
}
