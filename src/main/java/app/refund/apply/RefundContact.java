package app.refund.apply;

import com.netease.talnolor.httptask.refund.info.RefundContactVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 申请退款:获取默认联系人
 */
public class RefundContact extends BaseWzpRequestTask {

    /**
     * The orderId string is put into queryParams exactly as given, with no empty-value default as
     * AfterSaleEntrance has.
     */
    public RefundContact(String orderId){
        queryParams.put("orderId", orderId);
    }

    @Override
    public Class getModelClass() {
        return RefundContactVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/return/defaultContact.json";
    }
}
