/*
 * Checks whether gift cards can be extracted. Both constructors end in the two-argument one, which
 * puts orderId and packageId into queryParams as strings.
 */
package app.giftcard;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.giftcards.ExtractCheckModel;

/**
 * 礼卡抽取检查接口
 */
public class ExtractCheckRequest extends BaseWzpRequestTask {

    public ExtractCheckRequest(long orderId) {
        // packageId defaults to 0, so ExtractCheckRequest(15) sends orderId "15" and packageId
        // "0".
        this(orderId, 0);
    }

    @Override
    public Class getModelClass() {
        return ExtractCheckModel.class;
    }

    public ExtractCheckRequest(long orderId, long packageId) {
        queryParams.put("orderId", String.valueOf(orderId));
        queryParams.put("packageId", String.valueOf(packageId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/giftcard/extractCheck.json";
    }
}
