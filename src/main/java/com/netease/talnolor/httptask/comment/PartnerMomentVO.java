/*
 * Data of a posted moment: a URL, display text and scheme URL.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

/**
 * 用户中心-发布动态成功后，获取返回的动态信息
 */
public class PartnerMomentVO extends BaseModel {
    public String url;
    public String text;
    public String schemeUrl;
}
