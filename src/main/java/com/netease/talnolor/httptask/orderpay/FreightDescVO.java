/*
 * Holds one freight line: a tip, a price and sub-tips.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 运费（+税费）
 */
public class FreightDescVO extends BaseModel {
    public String tip;
    public double price;
    public List<String> subTips;
}
