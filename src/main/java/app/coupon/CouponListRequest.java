/*
 * Request task for one page of the coupon list. It sends status, page number and page size as
 * string query parameters.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.CouponListModel;

public class CouponListRequest extends BaseWzpCommonRequestTask {

    public CouponListRequest(int couponStatus, int pageNum, int pageSize) {
        // The coupon status goes out under the key searchType. None of the three values is
        // range-checked here.
        mQueryParamsMap.put("searchType", String.valueOf(couponStatus));
        mQueryParamsMap.put("page", String.valueOf(pageNum));
        mQueryParamsMap.put("size", String.valueOf(pageSize));
    }

    @Override
    public String getApi() {
        return "/xhr/coupon/list.json";
    }

    @Override
    public Class getModelClass() {
        return CouponListModel.class;
    }
}
