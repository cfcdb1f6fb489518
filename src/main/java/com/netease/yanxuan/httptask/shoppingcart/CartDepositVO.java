/*
 * Holds one deposit order id, a long that is zero until set.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartDepositVO extends BaseModel {
    public long depositOrderId;
}
