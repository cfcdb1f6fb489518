/*
 * One service entry with a title, a "more" text and a scheme link, listed in
 * SkuServiceInfoVO.serviceList.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class SkuServiceExtVO extends BaseModel {
    /**
     * 服务标题
     */
    public String serviceTitle;

    /**
     * 更多文案
     */
    public String serviceMore;

    /**
     * 跳转链接
     */
    public String schemeUrl;
}
