package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.GiftStepVO;

import java.util.List;

/**
 *     "promId": 42744,
 *     "promName": "满减-折扣-赠品-满折",
 *     "promType": 1,//1 满减 2 折扣 3 赠品 4 满折
 *     "allowCount": 10,//是否参与该促销，0 不参与，大于0 可以参与
 *     "allProm": true,//表示活动购物车是否全选
 */

public class EnterablePromotionVO extends BaseModel {
    public long promId;
    public String promName;
    public int promType;
    public int allowCount;
    public String promFlag;//jzqb;jfzf;jfqb
    public boolean allProm;
    /**
     * Expect this to be null unless promType is 3, the gift type.
     */
    public List<GiftStepVO> giftStepList; // 活动规则列表，仅赠品活动才有
}
