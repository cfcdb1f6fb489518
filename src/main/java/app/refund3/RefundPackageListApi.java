/*
 * Request for a page of after-sale packages. The constructor puts the last package id, page size
 * and type into the query map, and the response is parsed into the refund list model.
 */
package app.refund3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.refund.list.RefundListVO;

public class RefundPackageListApi extends BaseWzpCommonRequestTask {

    /**
     * Values are sent as decimal strings. For example, lastPackageId 0, size 20 and type 1 become
     * "0", "20" and "1".
     */
    public RefundPackageListApi(long lastPackageId, int size, int type) {
        mQueryParamsMap.put("lastPackageId", String.valueOf(lastPackageId));
        mQueryParamsMap.put("size", String.valueOf(size));
        mQueryParamsMap.put("type", String.valueOf(type));
    }

    /**
     * Sets type to 1, and ofType2 below sets it to 2.
     */
    public static RefundPackageListApi ofType1(long lastPackageId, int size) {
        return new RefundPackageListApi(lastPackageId, size, 1);
    }

    public static RefundPackageListApi ofType2(long lastPackageId, int size) {
        return new RefundPackageListApi(lastPackageId, size, 2);
    }

    @Override
    public String getApi() {
        return "/xhr/aftersale/packageList.json";
    }

    @Override
    public Class getModelClass() {
        return RefundListVO.class;
    }
}
