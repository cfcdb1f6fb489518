/*
 * Pairs one guide-area entry with an order status model in a single model.
 */
package com.netease.talnolor.httptask.userpage.order;

import com.netease.libs.neimodel.BaseModel;

public class OrderModel extends BaseModel {
    public UserCenterGuideAreaVO guideVO;
    public OrderStatusModel orderStatusModel;
}
