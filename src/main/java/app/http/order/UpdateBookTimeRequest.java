/*
 * Sets the booked delivery time for one order item, sending the ids, delivery type and time as
 * query parameters; getModelClass returns null.
 */
package app.http.order;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;

public class UpdateBookTimeRequest extends BaseWzpCommonRequestTask {

    public UpdateBookTimeRequest(long orderId, long packageId, long cartItemId, long skuId,
                                 int type, long bookTimeMills, @Nullable BookTimeHourRangeVO hourRange) {
        mQueryParamsMap.put("orderId", String.valueOf((orderId)));
        mQueryParamsMap.put("packageId", String.valueOf((packageId)));
        mQueryParamsMap.put("orderCartItemId", String.valueOf((cartItemId)));
        mQueryParamsMap.put("skuId", String.valueOf((skuId)));
        // The type argument is sent under deliveryType, and bookTimeMills as its millisecond count
        // in decimal.
        mQueryParamsMap.put("deliveryType", String.valueOf((type)));
        mQueryParamsMap.put("bookTime", String.valueOf((bookTimeMills)));
        // The hour range is optional: when given, fastjson turns it into a JSON string sent as
        // bookHourRange; otherwise that key is left out.
        if (hourRange != null) {
            mQueryParamsMap.put("bookHourRange", JSON.toJSONString(hourRange));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/order/bookTime/update.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
