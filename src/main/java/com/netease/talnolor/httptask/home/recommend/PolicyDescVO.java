package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

/**
 * 服务描述介绍
 */
public class PolicyDescVO extends BaseModel {
    /**
     * 图标
     */
    public String icon;
    /**
     * 描述
     */
    public String desc;
    /**
     * 跳转的schema
     */
    public String schemeUrl;
    /**
     * 颜色
     */
    public String color;
}
