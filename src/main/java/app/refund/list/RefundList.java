/*
 * Request task that pages the after-sale package list from lastPackageId in batches of size,
 * filtered by a type chosen through two factories, naming RefundListVO as its model.
 */
package app.refund.list;

import com.netease.talnolor.httptask.refund.list.RefundListVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 退货退款：售后包裹列表
 */

public class RefundList extends BaseWzpRequestTask {

    public RefundList(long lastPackageId, int size, int type) {
        queryParams.put("lastPackageId", String.valueOf(lastPackageId));
        queryParams.put("size", String.valueOf(size));
        queryParams.put("type", String.valueOf(type));
    }

    /**
     * Fixes type to 1; for example listOfType1(0, 20) sends lastPackageId "0", size "20" and type
     * "1".
     */
    public static RefundList listOfType1(long lastPackageId, int size) {
        return new RefundList(lastPackageId,size,1);
    }

    /**
     * Same as listOfType1 but sends type "2".
     */
    public static RefundList listOfType2(long lastPackageId, int size) {
        return new RefundList(lastPackageId,size,2);
    }

    @Override
    public Class getModelClass() {
        return RefundListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/aftersale/packageList.json";
    }
}
