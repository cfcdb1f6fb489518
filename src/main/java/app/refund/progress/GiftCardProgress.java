/*
 * Request task that fetches gift-card refund progress for one application, keyed by applyId,
 * naming RefundGiftCardProgressWrapper as its response model.
 */
package app.refund.progress;

import com.netease.talnolor.httptask.refund.progress.RefundGiftCardProgressWrapper;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 礼品卡处理进度
 */
public class GiftCardProgress extends BaseWzpRequestTask {

    public GiftCardProgress(String applyId){
        queryParams.put("applyId", applyId);
    }

    @Override
    public Class getModelClass() {
        return RefundGiftCardProgressWrapper.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/giftcardProgress.json";
    }
}
