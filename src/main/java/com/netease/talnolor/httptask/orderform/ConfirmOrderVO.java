/*
 * Carries the data for the receipt-confirmation prompt: the points-received info and a list of
 * rich-text tip lines, as public fields with no logic.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderpay.paycomplete.PointReceivedVO;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 确认收货提示语model
 */
public class ConfirmOrderVO extends BaseModel {
    public PointReceivedVO pointReceivedVO;
    public List<ComplexTextVO> tips;
}
