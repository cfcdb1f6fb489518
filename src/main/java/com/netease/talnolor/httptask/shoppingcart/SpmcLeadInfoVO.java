/*
 * Guide text with its jump scheme, plus a testGroupType string, as plain fields.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

/**
 * 引导文案
 */
public class SpmcLeadInfoVO extends BaseModel {

    public String testGroupType;
    /**
     * 文案内容
     */
    public String leadDesc;
    /**
     * 跳转协议
     */
    public String jumpSchemeUrl;

}
