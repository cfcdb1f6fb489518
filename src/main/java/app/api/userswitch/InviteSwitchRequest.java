/*
 * Checks the invite switch with no parameters and parses the reply into GetInviteSwitchModel; only
 * the endpoint path and model class are defined here.
 */
package app.api.userswitch;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.yanxuan.httptask.userpage.entrance.GetInviteSwitchModel;

public class InviteSwitchRequest extends BaseWzpRequestTask {
    @Override
    public Class getModelClass() {
        return GetInviteSwitchModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/invite/checkSwitch.json";
    }
}
