/*
 * Links one order cart item id to the list of CartItemServiceVO entries attached to it.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ExtraItemServiceVO extends BaseModel {
    public long orderCartItemId;
    public List<CartItemServiceVO> cartItemServices;
}
