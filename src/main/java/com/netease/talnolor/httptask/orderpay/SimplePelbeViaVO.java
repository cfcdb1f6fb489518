package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 提交订单参数使用
 */

public class SimplePelbeViaVO extends BaseModel {
    //商品类型: 0 普通商品 1会场商品 2专题商品  3 免费试用商品
    public int entry;
    /**
     * Groups built by SimpleCartGroupVO hold only locally checked items.
     */
    public List<SimpleCartGroupVO> cartGroupList;
}
