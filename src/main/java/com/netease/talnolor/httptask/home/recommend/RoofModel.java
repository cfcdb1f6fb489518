/*
 * Describes a home-page popup activity: id, title, page URL, popup and background images, and how
 * often it pops up. frequency is a plain int whose named values are FREQUENCY_NEVER (0),
 * FREQUENCY_ONLY_FIRST_TIME (1) and FREQUENCY_EVERYDAY (2).
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

public class RoofModel extends BaseModel {
    public long id;
    /**
     * 活动标题
     */
    public String title;
    /**
     * 页面URL
     */
    public String url;
    /**
     * 首页弹窗图片url
     */
    public String indexImg;
    /**
     * 活动页面背景图片url
     */
    public String bgImg;
    /**
     * 弹出频次
     */
    public int frequency;
    /**
     * 弹出频次-从不
     */
    public static final int FREQUENCY_NEVER = 0;
    /**
     * 弹出频次-只弹出一次
     */
    public static final int FREQUENCY_ONLY_FIRST_TIME = 1;
    /**
     * 弹出频次-每天
     */
    public static final int FREQUENCY_EVERYDAY = 2;
}
