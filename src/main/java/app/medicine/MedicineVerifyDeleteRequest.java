/*
 * Request that deletes one medicine verification record: the id goes into the query parameters as
 * decimal text, and Object serves as the response model.
 */
package app.medicine;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class MedicineVerifyDeleteRequest extends BaseWzpCommonRequestTask {
    public MedicineVerifyDeleteRequest(long id) {
        mQueryParamsMap.put("id", String.valueOf(id));
    }

    @Override
    public String getApi() {
        return "/xhr/medicine/verify/delete.json";
    }

    @Override
    public Class getModelClass() {
        return Object.class;
    }
}
