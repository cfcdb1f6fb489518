/*
 * Request task that submits a gift card return application. The given ReturnGiftCardRequestVO goes
 * into the body under returnRequestVO with a JSON content-type header, and RefundRequestSimpleVO
 * is the model class.
 */
package app.refund2;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardRequestVO;

public class GiftCardReturnRequest extends BaseWzpCommonRequestTask {

    public GiftCardReturnRequest(ReturnGiftCardRequestVO returnRequestVO) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("returnRequestVO", returnRequestVO);
    }

    @Override
    public String getApi() {
        return "/xhr/return/giftcardApply.json";
    }

    @Override
    public Class getModelClass() {
        return RefundRequestSimpleVO.class;
    }
}
