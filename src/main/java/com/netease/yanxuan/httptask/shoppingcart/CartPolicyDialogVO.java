/*
 * Holds a dialog's title, subtitle, body content and bottom button text, all strings.
 */
package com.netease.yanxuan.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;

public class CartPolicyDialogVO extends BaseModel {
    public String title;
    public String subtitle;
    public String content;
    public String button; // 底部按钮的文案
}
