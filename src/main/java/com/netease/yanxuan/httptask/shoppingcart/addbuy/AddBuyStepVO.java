/*
 * One step of the tiered add-on offer, with its titles, whether the cart meets that step's rule,
 * rich description text and the items offered.
 */
package com.netease.yanxuan.httptask.shoppingcart.addbuy;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartItemVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class AddBuyStepVO extends BaseModel {
    public String title;
    public String conditionTitle;
    public boolean satisfy; //是否满足该档规则
    public List<ComplexTextVO> addBuyDesc;
    public List<CartItemVO> addBuyItemList;
    public int stepNo;
}
