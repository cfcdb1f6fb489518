/*
 * Carries the gift module shown after a shared link leads a friend to buy: gift image, jump link,
 * frame and amount colors, a rich-text title and a simple item list.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 首页分享给好友后，好友首次购买礼包和商品的接口
 *
 */
public class IndexRecallUserBenefitsModuleVO extends BaseModel {

    public String picUrl; // 礼包图片
    public String schemeUrl; // 跳转链接
    public String btnBackgroundColor; // 礼包背景框颜色
    public String amountColor; // 数字金额颜色
    public List<ComplexTextVO> title; // 标题

    public List<SimpleItemVO> itemList;

}
