/*
 * Builds the request that fetches delivery/arrival time for one SKU. The constructor copies the
 * SKU id and whichever location fields are present from the ArrivalRequestVO into the JSON body of
 * the inherited request task. The fixed path and the ArrivalTimeVO model class tell the base task
 * where to send the request and what to parse the reply into.
 */
package app.goods.detail.holder.arrival;

import android.text.TextUtils;

import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalRequestVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.ArrivalTimeVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class ArrivalRequest extends BaseWzpRequestTask {

    public ArrivalRequest(ArrivalRequestVO requestVO) {
        super();
        headers.put("Content-Type", "application/json;");
        // skuId is the only field always put in the body; every location field below is optional.
        bodyParams.put("skuId", String.valueOf(requestVO.skuId));
        // TextUtils.isEmpty is true for null and for "", so a missing address, id or name leaves
        // its key out of the body instead of sending an empty value.
        if (!TextUtils.isEmpty(requestVO.address)) {
            bodyParams.put("address", String.valueOf(requestVO.address));
        }
        if (!TextUtils.isEmpty(requestVO.cityId)) {
            bodyParams.put("cityId", String.valueOf(requestVO.cityId));
        }
        if (!TextUtils.isEmpty(requestVO.provinceId)) {
            bodyParams.put("provinceId", String.valueOf(requestVO.provinceId));
        }
        if (!TextUtils.isEmpty(requestVO.districtId)) {
            bodyParams.put("districtId", String.valueOf(requestVO.districtId));
        }
        if (!TextUtils.isEmpty(requestVO.townId)) {
            bodyParams.put("townId", String.valueOf(requestVO.townId));
        }
        if (!TextUtils.isEmpty(requestVO.townName)) {
            bodyParams.put("townName", String.valueOf(requestVO.townName));
        }
        if (!TextUtils.isEmpty(requestVO.districtName)) {
            bodyParams.put("districtName", String.valueOf(requestVO.districtName));
        }
        if (!TextUtils.isEmpty(requestVO.provinceName)) {
            bodyParams.put("provinceName", String.valueOf(requestVO.provinceName));
        }
        if (!TextUtils.isEmpty(requestVO.cityName)) {
            bodyParams.put("cityName", String.valueOf(requestVO.cityName));
        }
    }

    @Override
    public Class getModelClass() {
        // The base task parses the response body into this class.
        return ArrivalTimeVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/delivery.json";
    }
}
