/*
 * Holds two link strings for repair entrances, with the same field layout as PriceProtectEntrance.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;

public class RepairEntranceVO extends BaseModel {

  /**
   * 用户端订单列表入口跳转链接
   */
  public String userEntranceUrl;

  /**
   * 订单详情页入口跳转链接
   */
  public String orderEntranceUrl;

}
