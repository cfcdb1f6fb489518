/*
 * Holds one banner's title, icon, button text and link, background picture and rich text, with a
 * type code and four named type constants.
 */
package com.netease.yanxuan.httptask.userpage.redenvelope;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * The type field is meant to match TYPE_REBATE through TYPE_PRIORITY_CARD, 1 to 4, but nothing
 * here checks it.
 */
public class RedPacketBanner extends BaseModel {
    /**
     * 返利红包
     */
    public static final int TYPE_REBATE = 1;
    /**
     * 月卡返利红包
     */
    public static final int TYPE_MONTH_CARD = 2;
    /**
     * 二级返利红包
     */
    public static final int TYPE_REBATE_SECOND = 3;
    /**
     * 优先购绑卡领取红包
     */
    public static final int TYPE_PRIORITY_CARD = 4;
    //banner标题
    public String title;
    //banner图标
    public String icon;
    //banner类型
    public int type;
    //按钮标题
    public String buttonTitle;
    //按钮跳转地址
    public String buttonUrl;
    //背景图url
    public String backgroundPic;
    //富文本
    public List<ComplexTextVO> complexText;
}
