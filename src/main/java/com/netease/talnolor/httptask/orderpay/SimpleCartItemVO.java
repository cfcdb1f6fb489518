/*
 * Slim copy of one cart item for order requests. SimpleCartGroupVO fills these public fields for
 * checked items, except bookTime, which that copy leaves at 0 unless it is set elsewhere.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.CartDepositVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.CartServiceDetailVO;

import java.util.List;

public class SimpleCartItemVO extends BaseModel {
    public long skuId;
    public int count;
    public boolean presell;
    public int type;
    public List<Long> sources;
    public String extId;
    //预约时间
    public long bookTime;
    public List<CartServiceDetailVO> serviceDetails;
    public CartDepositVO cartDepositVO;
    public String businessFrom; //前台下单subtype或者分销商的标示
}
