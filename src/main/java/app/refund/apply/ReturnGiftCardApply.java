/*
 * Request task that submits a gift-card after-sale application as a JSON body to giftcardApply and
 * names RefundRequestSimpleVO as its response model.
 */
package app.refund.apply;

import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardRequestVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 售后申请:礼品卡
 */
public class ReturnGiftCardApply extends BaseWzpRequestTask {

    public ReturnGiftCardApply(ReturnGiftCardRequestVO returnRequestVO) {
        headers.put("Content-Type", "application/json;");
        // Uses the same returnRequestVO body key as ReturnApply, but carries a
        // ReturnGiftCardRequestVO instead.
        bodyParams.put("returnRequestVO", returnRequestVO);
    }

    @Override
    public Class getModelClass() {
        return RefundRequestSimpleVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/giftcardApply.json";
    }
}
