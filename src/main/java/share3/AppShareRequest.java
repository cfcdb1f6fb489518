/*
 * Parameterless request for the app's share configuration; it only names its API path and
 * AppShareModel as the model class.
 */
package share3;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.share.AppShareModel;

/**
 * 获取app分享配置
 */
public class AppShareRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/common/appshare.json";
    }

    @Override
    public Class getModelClass() {
        return AppShareModel.class;
    }
}
