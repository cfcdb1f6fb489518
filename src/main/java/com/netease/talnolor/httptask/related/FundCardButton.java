/*
 * Button on a fund card: its text, text colour and background colour, with the colours held as
 * strings.
 */
package com.netease.talnolor.httptask.related;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class FundCardButton extends BaseStatisticsModel {
    /**
     * 模块按钮内容
     */
    public String content;

    /**
     * 按钮内容文字颜色
     */
    public String contentColor;

    /**
     * 按钮背景颜色
     */
    public String bgColor;

}
