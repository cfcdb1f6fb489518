/*
 * Builds one page of the after-sale list. The order id, last apply id, size and page are all sent
 * as query strings, with RefundRecordVO as the model class.
 */
package app.aftersale.manage;

import com.netease.talnolor.httptask.refund.record.RefundRecordVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AftersaleListRequest extends BaseWzpRequestTask {

    public AftersaleListRequest(String orderId, String lastApplyId, int size, int page) {

        queryParams.put("orderId", orderId);
        queryParams.put("lastApplyId", lastApplyId);
        // The numbers are turned into text, so size 10 and page 1 are sent as "10" and "1".
        queryParams.put("size", String.valueOf(size));
        queryParams.put("page", String.valueOf(page));
    }

    @Override
    public Class<RefundRecordVO> getModelClass() {
        return RefundRecordVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/list.json";
    }

}
