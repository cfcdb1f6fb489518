/*
 * Pairs one cart item VO with a showLine flag; the flag starts true, so it reads true unless
 * setShowLine(false) is called.
 */
package com.netease.yanxuan.module.pay.model;

import com.netease.talnolor.httptask.orderpay.OrderCartItemVO;

/**
 * 支付页-商品model
 */
public class CommodityModel {
    private OrderCartItemVO orderCartItemVO;
    private boolean showLine = true;

    public OrderCartItemVO getOrderCartItemVO() {
        return orderCartItemVO;
    }

    public void setOrderCartItemVO(OrderCartItemVO orderCartItemVO) {
        this.orderCartItemVO = orderCartItemVO;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean shouldShowLine() {
        return showLine;
    }
}
