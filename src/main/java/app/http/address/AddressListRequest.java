/*
 * Describes the address list call: it gives the endpoint path and names ShipAddressVO as the model
 * the response is read into, and sets no parameters of its own.
 */
package app.http.address;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.address.ShipAddressVO;

/**
 * 地址列表请求
 */
public class AddressListRequest extends BaseWzpCommonRequestTask {


    public AddressListRequest(int type) {
    }

    @Override
    public String getApi() {
        return "/xhr/address/list.json";
    }

    @Override
    public Class getModelClass() {
        return ShipAddressVO.class;
    }
}
