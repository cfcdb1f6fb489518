/*
 * Event payload holding the prescription value object plus inherited SourceInfo data.
 */
package com.netease.talnolor.eventbus;

import com.netease.talnolor.httptask.goods.glass.GlassRefractivityInfoVO;

import app.http.model.SourceInfo;

/**
 * 眼科商品下单，填写处方信息后，更新订单
 */
public class GlassInitOrderEvent extends SourceInfo {

    /**
     * Null until the sender assigns it.
     */
    public GlassRefractivityInfoVO refractivityInfoVO;
}
