/*
 * Field holder for one navigation activity entry: ids, type codes, display texts, scheme and
 * picture URLs, and a PromNavDotModelVO extra; SaveMoneyModel embeds it as navDetailVo.
 */
package com.netease.talnolor.httptask.floaticon;

import com.netease.libs.neimodel.BaseModel;

/**
 * 促销浮层
 */

public class PromotionNavDetailVO extends BaseModel {
    public long navActId;
    public int type;
    public long navActType;
    public long navTaskId;
    public String title;
    public String subtitle;
    public String buttonTitle;
    public String buttonSubTitle;
    public String schemeUrl;
    public String picUrl;
    public long itemId;
    public String tagDesc;
    public PromNavDotModelVO extra;
}
