/*
 * Two dialog tip strings, one for continuing payment and one for cancelling, plus a hasSpmc flag.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class SpmcOrderInfoVO extends BaseModel {
    public String continuePayDialogTip;
    public boolean hasSpmc;
    public String orderCancelDialogTip;
}
