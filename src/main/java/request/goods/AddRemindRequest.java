/*
 * Registers a reminder for an item with a mobile number and type through query parameters. The
 * three-argument form forwards with skuId 0.
 */
package request.goods;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AddRemindRequest extends BaseWzpRequestTask {
    public AddRemindRequest(long itemId, String mobile, int type) {
        // skuId 0 is still sent, as the string 0, since the main constructor always puts skuId.
        this(itemId, mobile, 0, type);
    }

    public AddRemindRequest(long itemId, String mobile, long skuId, int type) {
        queryParams.put("itemId", String.valueOf(itemId));
        queryParams.put("mobile", mobile);
        queryParams.put("type", String.valueOf(type));
        queryParams.put("skuId", String.valueOf(skuId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/remind/addRemind.json";
    }

    @Override
    public Class getModelClass() {
        // No model class is given, so this request names no reply type.
        return null;
    }
}
