/*
 * Bundles a prompt card, a common resource banner and an order withdraw object in one holder; any
 * of them may be null.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.orderform.CommonResourceBannerVO;

public class PromptBannerCardWrapper extends BaseModel {
    public PromptCardVO promptCardVO;
    public CommonResourceBannerVO resourceBanner;
    public OrderWithdrawVO orderWithdrawVO;
}
