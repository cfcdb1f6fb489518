/*
 * Holds a flag for the final-price order and the text for its cancel dialog.
 */
package com.netease.libs.neimodel;

public class FreshBargainOrderInfo extends BaseModel {

    /***
     *  是否是到手价订单
     * */
    public boolean hasFreshBargain;

    /***
     * 取消订单弹窗文案
     * */
    public String freshBargainOrderCancelDialogTip;
}
