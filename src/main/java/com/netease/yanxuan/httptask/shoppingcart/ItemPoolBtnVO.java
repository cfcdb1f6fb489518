/*
 * Describes a promotion button by name, optional tip, promotion type and promotion id.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class ItemPoolBtnVO extends BaseModel {
    public String btnName; // 按钮名称
    public String btnTips; // 按钮气泡提醒，可能null
    public int promType; // 活动类型
    public long promotionId; // 活动id
}
