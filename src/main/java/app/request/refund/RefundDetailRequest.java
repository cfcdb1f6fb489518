/*
 * Fetches return details for one applyId query parameter and parses them into
 * RefundSimpleDetailVO.
 */
package app.request.refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.detail.RefundSimpleDetailVO;

public class RefundDetailRequest extends BaseWzpCommonRequestTask {
    /**
     * Instance fields are initialized before the constructor body runs, so the key is already set
     * when the constructor uses it.
     */
    public final String applyIdKey = "applyId";

    public RefundDetailRequest(String applyId) {
        mQueryParamsMap.put(applyIdKey, applyId);
    }

    @Override
    public String getApi() {
        return "/xhr/return/detail.json";
    }

    @Override
    public Class getModelClass() {
        return RefundSimpleDetailVO.class;
    }
}
