/*
 * Builds a request that saves an address, with a JSON body. The constructor does all the work: it
 * copies fields from a ShipAddressVO into the body, and the reply is mapped to EditAddressModel.
 * The id is always sent, so the caller's object carries the id the server gets. The address must
 * be non-null, since its getters are called without a check.
 */
package e.i.r.p.address;

import android.text.TextUtils;

import com.netease.talnolor.httptask.address.EditAddressModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class UpsertAddressTask extends BaseWzpRequestTask {

    public UpsertAddressTask(ShipAddressVO shipAddressVO) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("id", String.valueOf(shipAddressVO.getId()));
        bodyParams.put("provinceId", String.valueOf(shipAddressVO.getProvinceId()));
        bodyParams.put("provinceName", shipAddressVO.getProvinceName());
        bodyParams.put("cityId", String.valueOf(shipAddressVO.getCityId()));
        bodyParams.put("cityName", shipAddressVO.getCityName());
        // District fields are sent only for a positive id. An id of 0 or below leaves out both
        // districtId and districtName instead of sending a partial pair.
        if (shipAddressVO.getDistrictId() > 0) {
            bodyParams.put("districtId", String.valueOf(shipAddressVO.getDistrictId()));
            bodyParams.put("districtName", shipAddressVO.getDistrictName());
        }
        bodyParams.put("address", shipAddressVO.getAddress());
        bodyParams.put("name", shipAddressVO.getName());
        bodyParams.put("mobile", String.valueOf(shipAddressVO.getMobile()));
        // dft, and completed further down, are booleans sent as the text "true" or "false".
        bodyParams.put("dft", String.valueOf(shipAddressVO.isDft()));
        // Zip code and email are optional: a null or empty value leaves the key out.
        if (!TextUtils.isEmpty(shipAddressVO.getZipCode())) {
            bodyParams.put("zipCode", String.valueOf(shipAddressVO.getZipCode()));
        }
        if (!TextUtils.isEmpty(shipAddressVO.getEmail())) {
            bodyParams.put("email", String.valueOf(shipAddressVO.getEmail()));
        }
        // Town fields are sent without any check, unlike the district fields above.
        bodyParams.put("townId", String.valueOf(shipAddressVO.getTownId()));
        bodyParams.put("townName", String.valueOf(shipAddressVO.getTownName()));
        bodyParams.put("completed", String.valueOf(shipAddressVO.isCompleted()));
        bodyParams.put("incompleteDesc", String.valueOf(shipAddressVO.getIncompleteDesc()));
    }

    @Override
    public Class getModelClass() {
        return EditAddressModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/address/upsertAddress.json";
    }

}
