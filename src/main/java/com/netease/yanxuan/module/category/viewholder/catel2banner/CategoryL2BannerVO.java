/*
 * Plain data model for a second-level category banner, carrying its id, image, click targets and
 * extra JSON.
 */
package com.netease.yanxuan.module.category.viewholder.catel2banner;

import com.netease.libs.neimodel.BaseModel;

import org.json.JSONObject;

public class CategoryL2BannerVO extends BaseModel {
    public long id;
    public String picUrl;//图片url
    public String targetUrl;//点击跳转的H5
    public String schemeUrl;//点击跳转的scheme
    public JSONObject extra;
}
