/*
 * Public-field model for one big-promotion floor cell. It covers title text and colours,
 * subtitles, calendar, countdown, links, pictures and the item list.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.List;

/**
 * 大促活动楼层使用
 */

public class BigPromotionFloorCellVO extends BaseModel implements IProguardKeep {
    /**
     * Starts as the simple class name, "BigPromotionFloorCellVO", unless a later assignment
     * replaces it.
     */
    public String consumerId = BigPromotionFloorCellVO.class.getSimpleName();
    /**
     * 标题
     */
    public String title;
    /**
     * title文字的颜色
     */
    public String titleColor;
    /**
     * 标题后缀显示文字
     */
    public ComplexTextVO subTitle;
    /**
     * 标题后缀显示文字2
     */
    public String subTitle2;
    /**
     * 标题后缀文字颜色
     */
    public String subTitleColor;
    /**
     * 日历
     */
    public BigPromotionCalendarVO calendar;
    /**
     * 跳转链接
     */
    public String targetUrl;
    /**
     * 离结束时间的毫秒数
     */
    public long leftTime;
    /**
     * 倒计时模块样式的PIC地址
     */
    public String countDownPicUrl;
    /**
     * 标题左侧资源图
     */
    public String picUrl;

    /**
     * 标题背景色
     */
    public String titleBgColor;
    /**
     * 商品数据列表
     */
    public List<SimpleItemVO> itemList;
    /**
     * 大促点击事件的link
     */
    public String schemeUrl;

    public String popupUrl;

    /**
     * A raw fastjson object whose keys are not defined by this class, so readers must check each
     * key before using it.
     */
    public JSONObject extra;
}
