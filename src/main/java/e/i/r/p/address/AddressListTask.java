/*
 * Describes a parameterless request to a fixed address-list path, with the reply mapped to
 * ShipAddressVO.
 */
package e.i.r.p.address;

import com.netease.talnolor.httptask.address.ShipAddressVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AddressListTask extends BaseWzpRequestTask {

    /**
     * Every instance sends the same request, whatever scene it is given.
     */
    public AddressListTask(int scene) {/*ignore scene*/}

    @Override
    public Class getModelClass() {
        return ShipAddressVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/address/list.json";
    }

}
