/*
 * Bundles a list of per-status order counts with one withdrawal record from the pay-complete
 * package.
 */
package com.netease.talnolor.httptask.userpage.order;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.OrderWithdrawVO;

import java.util.List;

public class OrderStatusModel extends BaseModel {
    public List<OrderStatusNumVO> orderStatusNumVOList;
    public OrderWithdrawVO orderWithdrawVO;
}
