package com.netease.libs.neimodel;

public class OrderJumpButtonVO extends BaseModel{

  /**
   * 开通红包卡确认关闭授权；
   */
  public static final int TYPE_RED_ENVELOPE = 1;

  /**
   * 订单可确认整单退款；
   */
  public static final int TYPE_FULL_REFUND = 2;

  /**
   * 确认余额提现及最终的状态；
   */
  public static final int TYPE_ORDER_WITHDRAW = 3;

  /**
   * 开通月份卡
   */
  public static final int TYPE_MONTH_CARD = 4;


  /**
   * One of the TYPE_ constants. jumpUrl and buttonText are read for types 1 and 2, and
   * orderWithdrawStatus for type 3.
   */
  public int buttonType;
  // 1, 2: 后端返回跳转地址； 3: 前端做场景处理
  public String jumpUrl;
  // 类型= 1,2按钮文案
  public String buttonText;
  // type=3 1： 已有进行中的提现流程 2： 当前可提现,继续提现
  public int orderWithdrawStatus;

}
