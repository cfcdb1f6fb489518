/*
 * Request task that fetches after-sale progress for one application and a type; four factories fix
 * the type, and RefundProgressWrapper is the named model.
 */
package app.refund.progress;

import com.netease.talnolor.httptask.refund.progress.RefundProgressWrapper;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 退货退款进度
 */
public class RefundProgress extends BaseWzpRequestTask {

    /**
     * The type is a string passed through as given, so the public constructor can send values
     * beyond those the factories use.
     */
    public RefundProgress(String applyId,String type) {
        queryParams.put("applyId", applyId);
        queryParams.put("type", type);
    }

    /**
     * Each factory differs only in the type text; progressOfType3("x") sends applyId "x" and type
     * "3".
     */
    public static RefundProgress progressOfType3(String applyId ) {
        return new RefundProgress(applyId, "3");
    }
    /**
     * Sends type "0" with the given applyId.
     */
    public static RefundProgress progressOfType0(String applyId ) {
        return new RefundProgress(applyId, "0");

    }

    /**
     * Sends type "1" with the given applyId.
     */
    public static RefundProgress progressOfType1(String applyId ) {
        return new RefundProgress(applyId, "1");

    }
    /**
     * Sends type "2" with the given applyId.
     */
    public static RefundProgress progressOfType2(String applyId ) {
        return new RefundProgress(applyId, "2");

    }
    @Override
    public Class getModelClass() {
        return RefundProgressWrapper.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/progress.json";
    }
}
