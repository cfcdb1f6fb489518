/*
 * Request task that submits a refund application. It puts the RefundRequestVO into the body under
 * bodyKey, sets a JSON content-type header, and returns RefundRequestSimpleVO as its model class.
 */
package app.refund2;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestVO;

public class RefundApplyRequest extends BaseWzpCommonRequestTask {

    /**
     * Field initialisers run before the constructor body, so this key is already set when the body
     * entry is added.
     */
    public final String bodyKey = "returnRequestVO";
    
    public RefundApplyRequest(RefundRequestVO returnRequestVO) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put(bodyKey, returnRequestVO);
    }

    @Override
    public String getApi() {
        return "/xhr/return/apply.json";
    }

    @Override
    public Class getModelClass() {
        return RefundRequestSimpleVO.class;
    }
}
