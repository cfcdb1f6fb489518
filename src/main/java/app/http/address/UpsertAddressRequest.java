/*
 * Builds one create-or-update call for a shipping address by copying a ShipAddressVO into the
 * request body, field by field, under a JSON content type header. Each value is turned into a
 * String before it goes in. District, zip code and email are sent only when present, and all other
 * fields are always sent. The reply is read into EditAddressModel.
 */
package app.http.address;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.address.EditAddressModel;
import com.netease.talnolor.httptask.address.ShipAddressVO;

public class UpsertAddressRequest extends BaseWzpCommonRequestTask {

    public UpsertAddressRequest(ShipAddressVO address) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("id", String.valueOf(address.getId()));
        mBodyMap.put("provinceId", String.valueOf(address.getProvinceId()));
        mBodyMap.put("provinceName", address.getProvinceName());
        mBodyMap.put("cityId", String.valueOf(address.getCityId()));
        mBodyMap.put("cityName", address.getCityName());

        // A district id of zero or less counts as no district, so both the district id and the
        // district name are left out.
        if (address.getDistrictId() > 0) {
            mBodyMap.put("districtId", String.valueOf(address.getDistrictId()));
            mBodyMap.put("districtName", address.getDistrictName());
        }
        mBodyMap.put("address", address.getAddress());
        mBodyMap.put("name", address.getName());
        mBodyMap.put("mobile", String.valueOf(address.getMobile()));
        mBodyMap.put("dft", String.valueOf(address.isDft()));
        // TextUtils.isEmpty is true for both null and empty text, so zip code and email go out
        // only when they hold characters.
        if (!TextUtils.isEmpty(address.getZipCode())) {
            mBodyMap.put("zipCode", String.valueOf(address.getZipCode()));
        }
        if (!TextUtils.isEmpty(address.getEmail())) {
            mBodyMap.put("email", String.valueOf(address.getEmail()));
        }
        mBodyMap.put("townId", String.valueOf(address.getTownId()));
        mBodyMap.put("townName", String.valueOf(address.getTownName()));
        mBodyMap.put("completed", String.valueOf(address.isCompleted()));
        mBodyMap.put("incompleteDesc", String.valueOf(address.getIncompleteDesc()));
    }

    @Override
    public String getApi() {
        return "/xhr/address/upsertAddress.json";
    }

    @Override
    public Class getModelClass() {
        return EditAddressModel.class;
    }
}
