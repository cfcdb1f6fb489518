/*
 * Builds the query for a package's gift-card return detail. The package id is the only query
 * parameter, and the overrides name RefundGiftCardListVO and the detail path.
 */
package app.aftersale.select;

import com.netease.talnolor.httptask.refund.select.RefundGiftCardListVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RefundGiftCardPackageDetailRequest extends BaseWzpRequestTask {

    public RefundGiftCardPackageDetailRequest(String packageId) {
        queryParams.put("packageId", packageId);
    }

    @Override
    public Class<RefundGiftCardListVO> getModelClass() {
        return RefundGiftCardListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/giftcardPackageDetail.json";
    }

}
