package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OrderCommonPriceVO extends BaseModel {

    /**
     * An absent iconType or alertType reads 0, meaning none; alert1 and alert2 may be null.
     */
    public int iconType;//0：无，1：实付， 2：优惠金额
    public String price; //总额
    public String title; //Ui展示文案：实付：xxx 或者 优惠金额：xxx
    public String tip;//提示文案，任意文案
    public int alertType; //0:无， 1:弹窗， 2:气泡， 3:都有
    public OrderCommonAlertVO alert1;
    public OrderCommonAlert2VO alert2;
}
