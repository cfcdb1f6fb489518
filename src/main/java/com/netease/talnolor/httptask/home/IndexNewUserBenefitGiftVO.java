/*
 * Carries the new-user gift block: rich-text lists for the amount prefix, amount, title and button
 * label, plus the bottom image, its jump link and the button background color.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class IndexNewUserBenefitGiftVO extends BaseModel {
    public List<ComplexTextVO> amountPrefix; // 礼包金额前缀文案 单位：分
    public List<ComplexTextVO> amount; // 礼包金额 单位：分
    public List<ComplexTextVO> title; // 礼包标题
    public List<ComplexTextVO> btnTitle; // 按钮标题
    public String picUrl; // 底部的图片
    public String schemeUrl; // 底部的跳转链接
    public String btnBackgroundColor; // 按钮背景颜色

}
