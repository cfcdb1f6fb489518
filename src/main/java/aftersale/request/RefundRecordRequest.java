/*
 * Fetches one page of after-sale records for an order, paged by size, page number and the last
 * apply id, with RefundRecordVO as the response model.
 */
package aftersale.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.record.RefundRecordVO;

public class RefundRecordRequest extends BaseWzpCommonRequestTask {
    public RefundRecordRequest(String orderId, String lastApplyId, int size, int page) {
        mQueryParamsMap.put("orderId", orderId);
        mQueryParamsMap.put("lastApplyId", lastApplyId);
        // The numeric paging values are turned into strings for the query map.
        mQueryParamsMap.put("size", String.valueOf(size));
        mQueryParamsMap.put("page", String.valueOf(page));
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/list.json";
    }

    @Override
    public Class getModelClass() {
        return RefundRecordVO.class;
    }
}
