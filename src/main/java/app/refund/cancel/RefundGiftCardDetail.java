/*
 * Request task that fetches gift-card after-sale details for one application, keyed by applyId,
 * naming RefundGiftCardDetailVO as its response model.
 */
package app.refund.cancel;

import com.netease.talnolor.httptask.refund.detail.RefundGiftCardDetailVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 礼品卡详情
 */
public class RefundGiftCardDetail extends BaseWzpRequestTask {

    public RefundGiftCardDetail(String applyId){
        queryParams.put("applyId", applyId);
    }

    @Override
    public Class getModelClass() {
        return RefundGiftCardDetailVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/giftcardDetail.json";
    }
}
