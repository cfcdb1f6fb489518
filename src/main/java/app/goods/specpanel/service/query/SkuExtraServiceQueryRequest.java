/*
 * Builds a query for the extra services available to a SKU at a delivery location, parsed into
 * SkuExtraServiceVO. The SKU id is always sent. The optional arrival info can add up to eight
 * region ids and names. An address id is added only when it is positive.
 */
package app.goods.specpanel.service.query;

import android.text.TextUtils;

import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SkuExtraServiceVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SkuExtraServiceQueryRequest extends BaseWzpRequestTask {

    /**
     * With a null arrival info, only skuId and possibly addressId are sent.
     */
    public SkuExtraServiceQueryRequest(long skuId, long addressId, ArrivalRequestVO mSelectArrivalInfo) {
        queryParams.put("skuId", String.valueOf(skuId));
        if (mSelectArrivalInfo != null) {
            // Each region field is sent only when it is non-empty. A partly filled location, such
            // as one with only province and city, sends just those keys, and no empty values go
            // out.
            if (!TextUtils.isEmpty(mSelectArrivalInfo.provinceId)) {
                queryParams.put("provinceId", mSelectArrivalInfo.provinceId);
            }
            if (!TextUtils.isEmpty(mSelectArrivalInfo.cityId)) {
                queryParams.put("cityId", mSelectArrivalInfo.cityId);
            }
            if (!TextUtils.isEmpty(mSelectArrivalInfo.townId)) {
                queryParams.put("townId", mSelectArrivalInfo.townId);
            }
            if (!TextUtils.isEmpty(mSelectArrivalInfo.districtId)) {
                queryParams.put("districtId", mSelectArrivalInfo.districtId);
            }
            if (!TextUtils.isEmpty(mSelectArrivalInfo.provinceName)) {
                queryParams.put("provinceName", mSelectArrivalInfo.provinceName);
            }
            if (!TextUtils.isEmpty(mSelectArrivalInfo.cityName)) {
                queryParams.put("cityName", mSelectArrivalInfo.cityName);
            }
            if (!TextUtils.isEmpty(mSelectArrivalInfo.districtName)) {
                queryParams.put("districtName", mSelectArrivalInfo.districtName);
            }
            if (!TextUtils.isEmpty(mSelectArrivalInfo.townName)) {
                queryParams.put("townName", mSelectArrivalInfo.townName);
            }
        }
        // A zero or negative address id leaves addressId out of the query entirely.
        if (addressId > 0) {
            queryParams.put("addressId", String.valueOf(addressId));
        }
    }

    @Override
    public Class getModelClass() {
        return SkuExtraServiceVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/extraService/queryExtraInfoByParam.json";
    }
}
