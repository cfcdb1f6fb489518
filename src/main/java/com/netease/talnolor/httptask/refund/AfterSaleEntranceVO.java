/*
 * Groups two after-sale entrance objects, for repair and for price protection, each null until
 * assigned.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;

public class AfterSaleEntranceVO extends BaseModel {

  /**
   * 维修入口
   */
  public RepairEntranceVO repairEntrance;

  /**
   * 价格保护入口
   */
  public PriceProtectEntrance priceProtectEntrance;

}
