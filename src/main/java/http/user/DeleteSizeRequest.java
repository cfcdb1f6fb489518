/*
 * Deletes one size record, identified by its long id sent as the query parameter id. No reply
 * model class is given.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class DeleteSizeRequest extends BaseWzpCommonRequestTask {

    public DeleteSizeRequest(long id) {
        mQueryParamsMap.put("id", String.valueOf(id));
    }

    @Override
    public String getApi() {
        return "/xhr/size/delete.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
