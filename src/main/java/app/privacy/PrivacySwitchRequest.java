/*
 * Request task that sends the user's recommendation privacy switch to a save endpoint and reads
 * the reply as a PrivacyStatusModel.
 */
package app.privacy;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.setting.model.PrivacyStatusModel;

public class PrivacySwitchRequest extends BaseWzpCommonRequestTask {
    @Override
    public Class getModelClass() {
        return PrivacyStatusModel.class;
    }

    @Override
    public String getApi() {
        return "/xhr/user/savePrivate.json";
    }

    public PrivacySwitchRequest setRecommendSwitch(boolean recommendSwitch) {
        // Sent as the string "true" or "false"; returns the same task so calls can be chained.
        mQueryParamsMap.put("recommendSwitch", String.valueOf(recommendSwitch));
        return this;
    }
}
