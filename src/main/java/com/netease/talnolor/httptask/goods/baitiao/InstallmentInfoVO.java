/*
 * Data holder of three text fields for one installment entry: its description, charge and
 * activity.
 */
package com.netease.talnolor.httptask.goods.baitiao;

import com.netease.libs.neimodel.BaseModel;

public class InstallmentInfoVO extends BaseModel {
    public String installmentDesc;
    public String serviceChargeDesc;
    public String activityDesc;
}
