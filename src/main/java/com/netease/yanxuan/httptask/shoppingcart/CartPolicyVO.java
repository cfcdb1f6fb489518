/*
 * Pairs an icon URL and short description with a nested policy dialog.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartPolicyVO extends BaseModel {
    public String iconUrl;
    public String simpleDesc;
    public CartPolicyDialogVO dialog;
}
