/*
 * Describes one button in an order toast: what a tap does, its scheme, its label and its color.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderToastBtnVO extends BaseModel {

    public int btnType; //按钮类型 ：0仅关闭弹窗；1返回；2拉起scheme; 3继续支付
    public String btnScheme;
    public String btnName;
    public int btnForceType; //按钮颜色： 1黑色；2红色


}
