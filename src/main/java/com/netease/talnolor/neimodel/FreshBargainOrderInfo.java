/*
 * Fresh bargain flag for an order plus its cancel-dialog tip text.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class FreshBargainOrderInfo extends BaseModel {
    public boolean hasFreshBargain;
    public String freshBargainOrderCancelDialogTip;
}
