package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 促销价格标签详情
 */
public class CartPromotionPriceVO extends BaseModel {
    /**
     * 促销价格类型
     */
    public int type;
    /**
     * 价格信息
     */
    public List<ComplexTextVO> content;
}
