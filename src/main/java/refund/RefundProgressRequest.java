/*
 * Requests progress.json for an apply id and a type string, with RefundProgressWrapper as the
 * response model. Four factories fix the type to "0" through "3".
 */
package refund;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.progress.RefundProgressWrapper;

public class RefundProgressRequest extends BaseWzpCommonRequestTask {

    /**
     * Accepts any type string unchecked. The factories are the only places in this class that
     * choose a value.
     */
    public RefundProgressRequest(String applyId, String type) {
        mQueryParamsMap.put("applyId", applyId);
        mQueryParamsMap.put("type", type);
    }

    /**
     * Each ofType factory differs only in the digit it passes. For example, ofType0("A1") sends
     * applyId "A1" and type "0".
     */
    public static RefundProgressRequest ofType0(String applyId) {
        return new RefundProgressRequest(applyId, "0");
    }

    public static RefundProgressRequest ofType1(String applyId) {
        return new RefundProgressRequest(applyId, "1");
    }

    public static RefundProgressRequest ofType2(String applyId) {
        return new RefundProgressRequest(applyId, "2");
    }

    public static RefundProgressRequest ofType3(String applyId) {
        return new RefundProgressRequest(applyId, "3");
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/progress.json";
    }

    @Override
    public Class getModelClass() {
        return RefundProgressWrapper.class;
    }

}
