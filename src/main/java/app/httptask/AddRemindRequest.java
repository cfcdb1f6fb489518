/*
 * Builds an on-shelf reminder request for an item from query parameters only. The three
 * constructors differ in whether a mobile number and a sku id are given, and the reply has no
 * model class.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 添加上架订阅
 */
public class AddRemindRequest extends BaseWzpCommonRequestTask {

    public AddRemindRequest(long itemId, String mobile, int type) {
        // skuId defaults to 0 here, so the skuId parameter is still sent, as "0".
        this(itemId, mobile, 0, type);
    }

    public AddRemindRequest(long itemId, String mobile, long skuId, int type) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("mobile", mobile);
        mQueryParamsMap.put("type", String.valueOf(type));
        mQueryParamsMap.put("skuId", String.valueOf(skuId));
    }

    /**
     * This form sends no mobile parameter at all, unlike the other two constructors.
     */
    public AddRemindRequest(long itemId, long skuId, int type) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("type", String.valueOf(type));
        mQueryParamsMap.put("skuId", String.valueOf(skuId));
    }

    @Override
    public String getApi() {
        return "/xhr/remind/addRemind.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
