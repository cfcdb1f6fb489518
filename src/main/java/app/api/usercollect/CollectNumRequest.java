/*
 * Fetches the user's collection count with no parameters; the endpoint path alone selects the
 * data, and the reply maps to GetCollectionNumModel.
 */
package app.api.usercollect;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.userpage.collect.GetCollectionNumModel;

public class CollectNumRequest extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return GetCollectionNumModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/collect/getNum.json";
    }
}
