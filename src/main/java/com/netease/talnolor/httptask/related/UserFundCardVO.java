/*
 * Describes one fund card: its type, colours, icon, title, link, progress value and text, styled
 * content, an optional button and a JSON extra map.
 */
package com.netease.talnolor.httptask.related;

import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * 资金卡片
 */
public class UserFundCardVO extends BaseStatisticsModel {

    /**
     * 卡片类型，11、12、13 为返利卡片
     */
    public int cardType;

    /**
     * 卡片背景颜色
     */
    public String bgColor;

    /**
     * 卡片的图片
     */
    public String iconPicUrl;

    /**
     * 卡片标题
     */
    public String titleUrl;

    /**
     * 卡片跳转URL
     */
    public String url;

    /**
     * 进度条数值
     */
    public float process;

    /**
     * 进度条文案
     */
    public String processDesc;

    /**
     * 复杂内容
     */
    public List<ComplexTextVO> complexContent;

    public FundCardButton cardButton;

    /**
     * 扩展字段
     */
    public JSONObject extra;

    /**
     * 是否为返利卡片
     */
    public boolean isRebateCard() {
        // Types 11, 12 and 13 count as rebate cards, so 12 returns true while 14 or 0 returns
        // false.
        return this.cardType == 11 || this.cardType == 12 || this.cardType == 13;
    }
}
