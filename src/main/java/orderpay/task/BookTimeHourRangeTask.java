/*
 * Builds the request for the bookable hour ranges of one SKU on one date, sending both values as
 * query strings and parsing the reply as BookTimeHourRangeModel.
 */
package orderpay.task;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.orderpay.BookTimeHourRangeModel;

/**
 * 查询预约可用时间段
 */
public class BookTimeHourRangeTask extends BaseWzpRequestTask {

    /**
     * Both longs are sent unchecked, so zero or negative values reach the server as written.
     */
    public BookTimeHourRangeTask(long skuId, long bookDate) {
        queryParams.put("skuId", Long.toString(skuId));
        queryParams.put("bookDate", Long.toString(bookDate));
    }

    @Override
    public Class getModelClass() {
        return BookTimeHourRangeModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/bookTime/getHourRange.json";
    }

}
