/*
 * Builds the request that changes the booked delivery time of one cart item, and names no response
 * model class.
 */
package app.api.order;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.libs.neimodel.BookTimeHourRangeVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class UpdateBookTimeRequest extends BaseWzpRequestTask {

    /**
     * 更新预约时间
     */
    public UpdateBookTimeRequest(long orderId, long packageId, long orderCartItemId, long skuId, int deliveryType, long bookTime, @Nullable BookTimeHourRangeVO bookHourRange) {
        // The cart item is pinned by its order, package, cart item and sku ids; bookTime is a long
        // sent as decimal text.
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
        queryParams.put("orderCartItemId", String.valueOf(orderCartItemId));
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("deliveryType", String.valueOf(deliveryType));
        queryParams.put("bookTime", String.valueOf(bookTime));
        // The hour range is optional. When it is given, JSON.toJSONString serializes it into one
        // query value; when it is null, the key is left out.
        if (bookHourRange != null) {
            queryParams.put("bookHourRange", JSON.toJSONString(bookHourRange));
        }
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/bookTime/update.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
