/*
 * Holds the deposit-purchase section of an order: display strings for the deposit and balance
 * parts, a dialog flag, and a type number. Its one method maps a server type code to an order type
 * code and reads no instance state.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class DepositPurchaseVO extends BaseModel {

    public String balanceTip;
    public String depositTip;
    public boolean showDialog;
    public int depositType;

    /**
     * 提交订单时定金购物的业务类型映射
     *
     * @param serverType 服务端返回的类型，1 为定金购物
     * @return 定金购物订单类型字段
     */
    public int orderDepositPurchaseVOTypeMapping(int serverType) {
        // Only 1 maps to 1; every other value, including 0 and negatives, gives 3, so for example
        // 2 maps to 3.
        if (serverType == 1) {
            return 1;
        }

        return 3;
    }

    public String balanceDesc;
    public String balanceAmount;
    public String depositDesc;
    public String depositAmount;
}
