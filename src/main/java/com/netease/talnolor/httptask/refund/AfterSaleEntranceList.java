/*
 * Holds a single list of AfterSaleEntranceListVO entries, which stays null until assigned.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AfterSaleEntranceList extends BaseModel {

  /**
   * 其他地方入口
   */
  public List<AfterSaleEntranceListVO> entranceList;

}
