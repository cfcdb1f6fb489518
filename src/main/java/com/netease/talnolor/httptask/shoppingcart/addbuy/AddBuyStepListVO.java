/*
 * Add-on purchase promotion data: its description, how many items may be swapped and already are,
 * the target tier index, and the tier list.
 */
package com.netease.talnolor.httptask.shoppingcart.addbuy;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.httptask.shoppingcart.addbuy.AddBuyStepVO;

/**
 * 加价购档位列表
 */
public class AddBuyStepListVO extends BaseModel {

    public String addBuyDesc; //加价购活动描述
    public int allowCount; //可换购数量
    public int selectedCount; //已换购数量
    public int targetIndex; //目标档位
    public String addOnShowName;
    public String exceedDesc;
    public List<AddBuyStepVO> addBuyStepList; //加价购档位
}
