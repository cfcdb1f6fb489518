/*
 * Plain data holder carrying only the type and id of one share entry.
 */
package com.netease.yanxuan.module.shoppingcart.share.viewmodel;

import com.netease.libs.neimodel.BaseModel;

public class CustomShareSubmitItemVO extends BaseModel {
    public int type;
    public long id;
}
