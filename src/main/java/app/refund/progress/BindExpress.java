/*
 * Request task that binds a return courier company and tracking number to an application, with a
 * type chosen through two factories and no response model.
 */
package app.refund.progress;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 退货退款:绑定退货快递单号
 */
public class BindExpress extends BaseWzpRequestTask {

    public BindExpress(String applyId ,String company,String number,int type,String expressPrice) {
        queryParams.put("applyId", applyId);
        queryParams.put("company", company);
        queryParams.put("number", number);
        queryParams.put("type", String.valueOf(type));
        // expressPrice is forwarded as the caller's string with no formatting or parsing here.
        queryParams.put("expressPrice", expressPrice);
    }

    /**
     * Fixes type to 1; bindWithType1("a", "c", "n", "5") sends type "1" with the other four values
     * unchanged.
     */
    public static BindExpress bindWithType1(String applyId ,String company,String number,String expressPrice) {
        return new BindExpress(applyId, company, number, 1,expressPrice);
    }

    /**
     * Same as bindWithType1 but sends type "2".
     */
    public static BindExpress bindWithType2(String applyId ,String company,String number,String expressPrice) {
        return new BindExpress(applyId, company, number, 2,expressPrice);
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/bind.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
