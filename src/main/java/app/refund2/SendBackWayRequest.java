/*
 * Request task that updates the send-back way of an after-sale application. It puts the apply id
 * and the submit object into a body sent with a JSON content-type header.
 */
package app.refund2;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackWaySubmitVO;

public class SendBackWayRequest extends BaseWzpCommonRequestTask {

    public SendBackWayRequest(String applyId, AfterSaleSendBackWaySubmitVO afterSaleSendBackWaySubmitVO) {

        mHeaderMap.put("Content-Type", "application/json;");
        // String.valueOf keeps a non-null applyId as it is but turns null into the text "null".
        mBodyMap.put("applyId", String.valueOf(applyId));
        mBodyMap.put("sendBackWaySubmit", afterSaleSendBackWaySubmitVO);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/doorPick/updateSendBackWay.json";
    }

    @Override
    public Class getModelClass() {
        // Returns null, so this task names no model class.
        return null;
    }
}
