/*
 * Request task that asks the membership gift obtain endpoint for one gift and names
 * MemberGetGiftModel as its response model.
 */
package app.order.paycomplete;

import com.netease.talnolor.httptask.orderpay.paycomplete.MemberGetGiftModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class GetMemberGift extends BaseWzpRequestTask {
    public GetMemberGift(long giftId) {
        // The long gift id is sent as a decimal string under the key userGiftId, so 42 goes out as
        // "42".
        queryParams.put("userGiftId", Long.toString(giftId));
    }

    @Override
    public Class getModelClass() {
        return MemberGetGiftModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/membership/gift/obtain.json";
    }
}
