package com.netease.talnolor.httptask.orderpay.paycomplete;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.ArrayList;

/**
 * A mutable holder whose setters store values as given, with no checks or copies.
 */
@StabilityInferred(parameters = 0)
public final class PayCompleteMilkCardVO extends BaseStatisticsModel {

  public static final int $stable = 8;
  private String title;
  /**
   * The getter returns this same list, so changes a caller makes show up here. It is null until
   * set.
   */
  private ArrayList<MilkCardCoupon> milkCardCouponList;
  private String milkCardRule;

  /**
   * @return the milkCardCouponList
   */
  public final ArrayList<MilkCardCoupon> getMilkCardCouponList() {
    return this.milkCardCouponList;
  }

  /**
   * @return the milkCardRule
   */
  public final String getMilkCardRule() {
    return this.milkCardRule;
  }

  /**
   * @return the title
   */
  public final String getTitle() {
    return this.title;
  }

  /**
   * @param milkCardCouponList the milkCardCouponList to set
   */
  public final void setMilkCardCouponList(final ArrayList<MilkCardCoupon> milkCardCouponList) {
    this.milkCardCouponList = milkCardCouponList;
  }

  /**
   * @param milkCardRule the milkCardRule to set
   */
  public final void setMilkCardRule(final String milkCardRule) {
    this.milkCardRule = milkCardRule;
  }

  /**
   * @param title the title to set
   */
  public final void setTitle(final String title) {
    this.title = title;
  }
}
