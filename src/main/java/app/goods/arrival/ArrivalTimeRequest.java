/*
 * Builds the request for a SKU's delivery arrival estimate from an ArrivalRequestVO and a purchase
 * type. The constructor fills the inherited header and body maps. getApi names the endpoint, and
 * getModelClass names ArrivalTimeVO as the class the response is read into.
 */
package app.goods.arrival;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalTimeVO;

public class ArrivalTimeRequest extends BaseWzpCommonRequestTask {
    public ArrivalTimeRequest(ArrivalRequestVO arrivalRequestVO, int purchaseType) {
        mHeaderMap.put("Content-Type", "application/json;");
        // skuId is always sent, converted to a string, whatever the other fields hold.
        mBodyMap.put("skuId", String.valueOf(arrivalRequestVO.skuId));
        // Each location field is added only when it is neither null nor empty, so an unset field
        // is left out of the body rather than sent as an empty value.
        if (!TextUtils.isEmpty(arrivalRequestVO.address)) {
            mBodyMap.put("address", String.valueOf(arrivalRequestVO.address));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.cityId)) {
            mBodyMap.put("cityId", String.valueOf(arrivalRequestVO.cityId));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.provinceId)) {
            mBodyMap.put("provinceId", String.valueOf(arrivalRequestVO.provinceId));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.districtId)) {
            mBodyMap.put("districtId", String.valueOf(arrivalRequestVO.districtId));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.townId)) {
            mBodyMap.put("townId", String.valueOf(arrivalRequestVO.townId));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.townName)) {
            mBodyMap.put("townName", String.valueOf(arrivalRequestVO.townName));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.districtName)) {
            mBodyMap.put("districtName", String.valueOf(arrivalRequestVO.districtName));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.provinceName)) {
            mBodyMap.put("provinceName", String.valueOf(arrivalRequestVO.provinceName));
        }
        if (!TextUtils.isEmpty(arrivalRequestVO.cityName)) {
            mBodyMap.put("cityName", String.valueOf(arrivalRequestVO.cityName));
        }
        // purchaseType goes in as an int, unlike the other body values, which are all converted to
        // strings.
        mBodyMap.put("purchaseType", purchaseType);
    }

    @Override
    public Class getModelClass() {
        return ArrivalTimeVO.class;
    }

    @Override
    public String getApi() {
        return "/xhr/item/delivery.json";
    }
}
