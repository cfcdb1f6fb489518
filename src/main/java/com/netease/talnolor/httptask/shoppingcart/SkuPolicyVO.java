package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class SkuPolicyVO extends BaseModel {
    /**
     * Values for styleType below; nothing here rejects other numbers the server may send.
     */
    public final static int TYPE_UNSUPPORTED = 0; //不支持
    public final static int TYPE_SUPPORTED = 1; //支持

    /**
     * 保障标准's 样式 0:不支持 1：支持
     */
    public int styleType;

    /**
     * 保障标准's 标题
     */
    public String tag;

    /**
     * 保障标准's 介绍内容
     */
    public String desc;

    /**
     * 保障标准's 详细描述内容
     */
    public String fullDesc;

}
