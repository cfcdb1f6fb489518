/*
 * Checks the Kf switch state by sending the app version name and a fixed OS type code of 2 as
 * query strings, then parses the reply into CheckKfSwithModel.
 */
package app.api.userswitch;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.util2.SystemUtils2;
import com.netease.yanxuan.httptask.userpage.entrance.CheckKfSwithModel;

public class CheckKfSwitchRequest extends BaseWzpRequestTask {
    public CheckKfSwitchRequest() {
        queryParams.put("appVer", SystemUtils2.getAppVersionName());
        queryParams.put("osType", Integer.toString(2));
    }

    @Override
    public Class getModelClass() {
        return CheckKfSwithModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/kf/checkSwitch.json";
    }

}
