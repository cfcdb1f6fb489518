package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

/**
 * <pre>
 * 类目总览列表
 * </pre>
 */
public class CategoryAllVO extends BaseModel {
    /**
     * Holds only a name and a banner address; there is no id to tell entries apart.
     */
    public String name;          // 分类名称
    public String bannerUrl;     // 分类banner图片地址
}
