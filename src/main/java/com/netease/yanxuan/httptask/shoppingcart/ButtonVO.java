/*
 * Names a button and says where tapping it leads.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class ButtonVO extends BaseModel {
    /**
     * These constants are the values compared against jumpType below.
     */
    public static final int JUMP_TYPE_SCHEME = 0;
    public static final int JUMP_TYPE_COUPON_DIALOG = 1;
    public String name;
    public String schemeUrl; // 跳转地址

    // 取值为1时，弹窗选择领券；取值不为1时，跳转schemeUrl地址
    public int jumpType;

}
