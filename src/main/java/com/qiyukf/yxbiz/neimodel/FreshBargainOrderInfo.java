/*
 * Holds a presence flag and the tip text for an order cancel dialog.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class FreshBargainOrderInfo extends BaseModel {
    public boolean hasFreshBargain;
    public String freshBargainOrderCancelDialogTip;
}
