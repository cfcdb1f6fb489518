package com.netease.talnolor.httptask.orderpay.paycomplete;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

/**
 * A plain mutable holder whose setters store each value as given, with no checks or copies.
 */
@StabilityInferred(parameters = 0)
public final class PayCompleteProFullRefundVO extends BaseModel {

  public static final int $stable = 8;
  /**
   * Kept as Object and returned as stored, so callers must check its type before casting.
   */
  private Object extra;
  private String fullRefundBtnDesc;
  private String fullRefundContentDesc;
  /**
   * Starts false and changes only through setHasShown.
   */
  private boolean hasShown;

  /**
   * 抽奖描述
   */
  private String lotteryDesc;
  /**
   * Stays null until setSchemeUrl is called, so callers must check before using it.
   */
  private String schemeUrl;

  /**
   * @return the extra
   */
  public final Object getExtra() {
    return this.extra;
  }

  /**
   * @return the fullRefundBtnDesc
   */
  public final String getFullRefundBtnDesc() {
    return this.fullRefundBtnDesc;
  }

  /**
   * @return the fullRefundContentDesc
   */
  public final String getFullRefundContentDesc() {
    return this.fullRefundContentDesc;
  }

  /**
   * @return the hasShown
   */
  public final boolean getHasShown() {
    return this.hasShown;
  }

  /**
   * @return the lotteryDesc
   */
  public final String getLotteryDesc() {
    return this.lotteryDesc;
  }

  /**
   * @return the schemeUrl
   */
  public final String getSchemeUrl() {
    return this.schemeUrl;
  }

  /**
   * @param extra the extra to set
   */
  public final void setExtra(final Object extra) {
    this.extra = extra;
  }

  /**
   * @param fullRefundBtnDesc the fullRefundBtnDesc to set
   */
  public final void setFullRefundBtnDesc(final String fullRefundBtnDesc) {
    this.fullRefundBtnDesc = fullRefundBtnDesc;
  }

  /**
   * @param fullRefundContentDesc the fullRefundContentDesc to set
   */
  public final void setFullRefundContentDesc(final String fullRefundContentDesc) {
    this.fullRefundContentDesc = fullRefundContentDesc;
  }

  /**
   * @param hasShown the hasShown to set
   */
  public final void setHasShown(final boolean hasShown) {
    this.hasShown = hasShown;
  }

  /**
   * @param lotteryDesc the lotteryDesc to set
   */
  public final void setLotteryDesc(final String lotteryDesc) {
    this.lotteryDesc = lotteryDesc;
  }

  /**
   * @param schemeUrl the schemeUrl to set
   */
  public final void setSchemeUrl(final String schemeUrl) {
    this.schemeUrl = schemeUrl;
  }
}
