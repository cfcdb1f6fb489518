/*
 * One saving entry: a star flag, a title and detail text.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartSpmcSaveVO extends BaseModel {
    public boolean showStar;
    public String title;
    public String detail;
}
