/*
 * Describes rejected units of one SKU: a long id, an int count, and reason, name and spec strings.
 */
package com.netease.talnolor.httptask.refund.detail;

import com.netease.libs.neimodel.BaseModel;

public class ReturnRejectedSkuVO extends BaseModel {

  /**
   * sku ID
   */
  public long skuId;

  /**
   * 拒绝个数
   */
  public int count;

  /**
   * 拒绝原因
   */
  public String reason;

  /**
   * 商品名称
   */
  public String name;

  /**
   * 商品规格描述
   */
  public String specValue;
}
