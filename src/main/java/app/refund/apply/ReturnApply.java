/*
 * Request task that submits a return-and-refund application as a JSON body and names
 * RefundRequestSimpleVO as its response model.
 */
package app.refund.apply;

import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 申请退货退款
 */
public class ReturnApply extends BaseWzpRequestTask {

    public ReturnApply(RefundRequestVO returnRequestVO) {
        headers.put("Content-Type", "application/json;");
        // The whole request object goes under a single body key, returnRequestVO, rather than
        // being spread into separate fields.
        bodyParams.put("returnRequestVO", returnRequestVO);
    }

    @Override
    public Class getModelClass() {
        return RefundRequestSimpleVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/apply.json";
    }
}
