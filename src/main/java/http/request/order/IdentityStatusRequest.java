/*
 * Queries identity status at /xhr/open/identity/queryStatus.json and expects a bare Integer in the
 * response.
 */
package http.request.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class IdentityStatusRequest extends BaseWzpCommonRequestTask {
    public IdentityStatusRequest(long orderId, int identityType) {
        // The order id is sent under the name "businessId", and the second argument goes out as
        // "type".
        mQueryParamsMap.put("businessId", String.valueOf(orderId));
        mQueryParamsMap.put("type", String.valueOf(identityType));
    }

    @Override
    public String getApi() {
        return "/xhr/open/identity/queryStatus.json";
    }

    @Override
    public Class getModelClass() {
        return Integer.class;
    }
}
