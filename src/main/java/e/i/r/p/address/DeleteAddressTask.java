/*
 * Describes a request that deletes one address by id and declares no reply model.
 */
package e.i.r.p.address;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class DeleteAddressTask extends BaseWzpRequestTask {

    public DeleteAddressTask(long id) {
        // The id goes out as decimal text in the query, so 42 becomes "42".
        queryParams.put("id", String.valueOf(id));
    }

    @Override
    public String buildUrl() {
        return "/xhr/address/deleteAddress.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }

}
