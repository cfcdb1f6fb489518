/*
 * Checks the pinHuoDong switch with no request parameters and maps the reply to
 * GetJointSwitchModel; the class supplies only a path and a model type.
 */
package app.api.userswitch;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.userpage.entrance.GetJointSwitchModel;

public class JointSwitchRequest extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return GetJointSwitchModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pinHuoDong/checkSwitch.json";
    }
}
