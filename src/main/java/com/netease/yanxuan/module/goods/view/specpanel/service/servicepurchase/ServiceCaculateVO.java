/*
 * Carries only a total price, held as a String rather than a number.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import com.netease.libs.neimodel.BaseModel;

public class ServiceCaculateVO extends BaseModel {
    public String totalPrice;
}
