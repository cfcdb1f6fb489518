/*
 * Holds gift steps with selected and allowed counts and an exceed description string.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class GiftStepListVO extends BaseModel {
    public int selectedCount;
    public int allowCount;
    public String exceedDesc;
    public List<GiftStepVO> giftStepList;
}
