/*
 * Describes one rejected exchange with three strings, name, spec and reason, all null by default.
 */
package com.netease.talnolor.httptask.refund.detail;

import com.netease.libs.neimodel.BaseModel;

public class ExchangeRejectVO extends BaseModel {

  /**
   * 名称
   */
  public String name;

  /**
   * 规格描述
   */
  public String spec;

  /**
   * 拒绝原因
   */
  public String reason;
}
