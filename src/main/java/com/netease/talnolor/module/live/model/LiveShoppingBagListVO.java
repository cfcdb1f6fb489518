/*
 * Lists the live-room bag's products with two counts, both sent as strings, so numeric use needs
 * parsing.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

public class LiveShoppingBagListVO extends BaseModel {

    /**
     * 口袋总个数
     */
    public String bagCount;

    /**
     * 口袋数量
     */
    public String count;

    /**
     * 口袋中的商品列表
     */
    public List<LiveItemInfoVO> itemList;
}
