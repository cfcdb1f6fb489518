/*
 * Groups the dialog payloads for the user page: a first-order refund pop-up, a save-money card
 * pendant and a string pop id.
 */
package com.netease.talnolor.httptask.userpage.common;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.FirstOrderRefundPopWindowVO;

public class UserPageDialogModelVO extends BaseModel {
    public FirstOrderRefundPopWindowVO firstOrderRefundPopWindowVO;
    public SaveMoneyCardPopWindowVO saveMoneyCardPopWindowVO;
    public String popIdStr;
}
