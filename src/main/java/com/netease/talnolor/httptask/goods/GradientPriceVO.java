/*
 * An int day count, a detail URL and a list of PriceVO entries.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class GradientPriceVO extends BaseModel {
    public int restDay;
    public String detailUrl;
    public List<PriceVO> priceList;
}
