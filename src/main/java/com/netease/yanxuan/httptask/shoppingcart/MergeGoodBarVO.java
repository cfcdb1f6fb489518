/*
 * Holds a subtotal, a promotion tip, spans of that tip to bold, and a button.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class MergeGoodBarVO extends BaseModel {
    public String subtotalPrice; // 小计
    public String promTip; // 活动提示
    /**
     * Each ProTipRangeVO gives a start index and a length within promTip.
     */
    public List<ProTipRangeVO> highlightRangeList; // promTip中需要"加粗"显示的范围
    public ItemPoolBtnVO btnVO; // 底部按钮渲染
}
