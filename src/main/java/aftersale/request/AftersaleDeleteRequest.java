/*
 * Builds an after-sale delete request that sends the apply id and a numeric type as query
 * parameters; the two factory methods fix the type at 1 or 2.
 */
package aftersale.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class AftersaleDeleteRequest extends BaseWzpCommonRequestTask {
    public AftersaleDeleteRequest(String applyId, int type) {
        mQueryParamsMap.put("applyId", applyId);
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    public static AftersaleDeleteRequest forTypeOne(String applyId) {
        return new AftersaleDeleteRequest(applyId, 1);
    }

    public static AftersaleDeleteRequest forTypeTwo(String applyId) {
        return new AftersaleDeleteRequest(applyId, 2);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/delete.json";
    }

    @Override
    public Class getModelClass() {
        // Returns null, so this response declares no model class.
        return null;
    }
}
