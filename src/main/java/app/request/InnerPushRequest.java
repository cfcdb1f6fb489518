/*
 * Describes the in-site push content query: the endpoint path, with InnerPushModel as the reply
 * type. It adds no query parameters, and InnerPushManager sends it.
 */
package app.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.common.view.innerpush.InnerPushModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class InnerPushRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/insitePush/queryContent.json";
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return InnerPushModel.class;
    }
}
