/*
 * Data holder for a help entry with a type code, label, title, scheme link, picture link and
 * ordering field.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.talnolor.statistics.BaseStatisticsModel;

/**
 * 通用的散光问号提示信息
 */
public class CommonSchemeInfoVO extends BaseStatisticsModel {
    /**
     * @see CustomHelpInfoTypeEnum 0:镜片泛用的，1: 散光的
     */
    public int type;
    public String label;
    public String title;
    public String schemeUrl;
    public String picUrl;
    public int sequen; // 问题排序字段，层级顺序(0/1)
}
