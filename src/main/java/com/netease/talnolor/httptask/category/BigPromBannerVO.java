/*
 * Holds a promotion banner's titles, background images, icons, style codes and promo texts, as
 * parsed from a response.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * <p>
 * 活动banner
 */
public class BigPromBannerVO extends BaseModel {
    public String promoTitle;       // 主标题
    public String promoSubTitle;    // 副标题
    public String bannerTitleUrl;   // 详情页顶部的背景图
    public String bannerContentUrl; // 详情页内容区域背景图
    public String iconUrl;          // 促销列表图标（非分会场）
    public int type;                // 图标样式
    public int timeType;            // 时间样式类型
    public int styleType;
    public String firstOrderTitle;  // 首单减文案
    /**
     * Starts at 0, so a response that leaves the field out gives a first-order type of 0.
     */
    public int firstOrderType = 0;  // 首单减类型

    public List<ComplexTextVO> usualContent;    // 活动类型的文案
    public List<ComplexTextVO> finalPriceText;  // 限时促销的文案
    public String content;                      // 分会场通用文案

    public String contentIconUrl;   // 标签图标
    public boolean valid;           // 分会场是否有效
}
