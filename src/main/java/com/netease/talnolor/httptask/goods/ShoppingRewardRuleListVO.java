/*
 * Groups a title with a list of ShoppingRewardRuleVO title-and-content rules.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ShoppingRewardRuleListVO extends BaseModel {
    public String title;

    public List<ShoppingRewardRuleVO> ruleList;
}
