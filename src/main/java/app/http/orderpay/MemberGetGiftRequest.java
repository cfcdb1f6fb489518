/*
 * Builds a request that claims a membership gift. The given user gift id is sent as a decimal
 * query parameter, and the reply is mapped to MemberGetGiftModel.
 */
package app.http.orderpay;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderpay.paycomplete.MemberGetGiftModel;

public class MemberGetGiftRequest extends BaseWzpCommonRequestTask {
    public MemberGetGiftRequest(long userGiftId) {
        this.mQueryParamsMap.put("userGiftId", Long.toString(userGiftId));
    }

    @Override
    public String getApi() {
        return "/xhr/membership/gift/obtain.json";
    }

    @Override
    public Class getModelClass() {
        return MemberGetGiftModel.class;
    }
}
