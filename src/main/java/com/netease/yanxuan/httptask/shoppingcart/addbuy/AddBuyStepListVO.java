/*
 * Tiered add-on purchase data for the cart: the list of steps, a target position and the counts
 * and texts that cap how many add-ons can be chosen.
 */
package com.netease.yanxuan.httptask.shoppingcart.addbuy;

import com.netease.yanxuan.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * 加价购--阶梯加价购数据
 */
public class AddBuyStepListVO extends BaseStatisticsModel {
    public List<AddBuyStepVO> addBuyStepList;
    public int targetIndex;
    public String addBuyDesc;
    public int allowCount; //最大可选件数
    public String exceedDesc; //超出提示
    public int selectedCount; //已选数量
    public String addOnShowName;
}
