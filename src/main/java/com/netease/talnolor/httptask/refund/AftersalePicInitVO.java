package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;

/**
 * 晒图适用初始化返回实体
 */

public class AftersalePicInitVO extends BaseModel {

  /**
   * 序号
   */
  public int index;

  /**
   * 标题
   */
  public String title;

  /**
   * 正文
   */
  public String content;

  /**
   * 跳转地址
   */
  public String schemeUrl;

}
