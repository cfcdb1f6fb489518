/*
 * Builds the delete-address call, sending the address id as a query parameter; getModelClass
 * returns null rather than a response model class.
 */
package app.http.address;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class DeleteAddressRequest extends BaseWzpCommonRequestTask {
    public DeleteAddressRequest(long id) {
        mQueryParamsMap.put("id", String.valueOf(id));
    }

    @Override
    public String getApi() {
        return "/xhr/address/deleteAddress.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
