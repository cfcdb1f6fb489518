/*
 * Asks the server for the hour ranges of one booking date. The constructor puts the SKU id and
 * date into the inherited query map as decimal strings, getApi gives the endpoint path, and
 * getModelClass names BookTimeHourRangeModel as the response type.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 查询预约日期的小时时间段
 */
public class BookTimeHourRangeRequest extends BaseWzpCommonRequestTask {


    public BookTimeHourRangeRequest(long skuId, long bookDate) {
        mQueryParamsMap.put("skuId", Long.toString(skuId));
        mQueryParamsMap.put("bookDate", Long.toString(bookDate));
    }

    @Override
    public Class getModelClass() {
        return BookTimeHourRangeModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/order/bookTime/getHourRange.json";
    }
}
