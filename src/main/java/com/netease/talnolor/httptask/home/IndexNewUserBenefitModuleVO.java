/*
 * Groups the new-user benefit module: a top illustration and rich-text title, with the exclusive
 * gift block and the reward block nested inside.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class IndexNewUserBenefitModuleVO extends BaseModel {
    public String picUrl; // 顶部插图
    public List<ComplexTextVO> title; // 顶部标题

    public IndexNewUserBenefitGiftVO giftVO; //新人专享礼包
    public IndexNewUserBenefitReturnVO benefitReturn; //新人大礼回馈
}
