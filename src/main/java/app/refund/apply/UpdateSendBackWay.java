/*
 * Request task that posts a new send-back way for one application as a JSON body, naming no
 * response model.
 */
package app.refund.apply;

import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackWaySubmitVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 更新退货寄回方式
 */
public class UpdateSendBackWay extends BaseWzpRequestTask {

    public UpdateSendBackWay(String applyId, AfterSaleSendBackWaySubmitVO sendBackWaySubmit) {
        headers.put("Content-Type", "application/json;");
        // String.valueOf turns a null applyId into the text "null", and leaves any other string
        // unchanged.
        bodyParams.put("applyId", String.valueOf(applyId));
        bodyParams.put("sendBackWaySubmit", sendBackWaySubmit);

    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/updateSendBackWay.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
