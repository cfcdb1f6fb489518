/*
 * Builds a query for the extra service information of one SKU at a delivery location, and the
 * reply is read into SkuExtraServiceVO. The constructor copies only the non-empty region ids and
 * names from the request object. It adds the address id only when it is positive, so an absent
 * field is left out of the query instead of being sent blank.
 */
package app.arrival;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SkuExtraServiceVO;

public class ArrivalInfoRequest extends BaseWzpCommonRequestTask {
    public ArrivalInfoRequest(long skuId, long addressId, ArrivalRequestVO arrivalRequestVO) {
        mQueryParamsMap.put("skuId", String.valueOf(skuId));
        // A null request object sends only the SKU id, plus the address id when it is positive.
        if (arrivalRequestVO != null) {
            if (!TextUtils.isEmpty(arrivalRequestVO.provinceId)) {
                mQueryParamsMap.put("provinceId", arrivalRequestVO.provinceId);
            }
            if (!TextUtils.isEmpty(arrivalRequestVO.cityId)) {
                mQueryParamsMap.put("cityId", arrivalRequestVO.cityId);
            }
            if (!TextUtils.isEmpty(arrivalRequestVO.townId)) {
                mQueryParamsMap.put("townId", arrivalRequestVO.townId);
            }
            if (!TextUtils.isEmpty(arrivalRequestVO.districtId)) {
                mQueryParamsMap.put("districtId", arrivalRequestVO.districtId);
            }
            if (!TextUtils.isEmpty(arrivalRequestVO.provinceName)) {
                mQueryParamsMap.put("provinceName", arrivalRequestVO.provinceName);
            }
            if (!TextUtils.isEmpty(arrivalRequestVO.cityName)) {
                mQueryParamsMap.put("cityName", arrivalRequestVO.cityName);
            }
            if (!TextUtils.isEmpty(arrivalRequestVO.districtName)) {
                mQueryParamsMap.put("districtName", arrivalRequestVO.districtName);
            }
            if (!TextUtils.isEmpty(arrivalRequestVO.townName)) {
                mQueryParamsMap.put("townName", arrivalRequestVO.townName);
            }
        }
        // Zero or a negative value counts as no saved address; for example, addressId 0 leaves the
        // parameter out entirely.
        if (addressId > 0) {
            mQueryParamsMap.put("addressId", String.valueOf(addressId));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/extraService/queryExtraInfoByParam.json";
    }

    @Override
    public Class getModelClass() {
        return SkuExtraServiceVO.class;
    }
}
