/*
 * Queries user configuration. No parameters or headers are set here; only the URL and
 * CheckConfigV1Model distinguish it.
 */
package app.config2;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.config.CheckConfigV1Model;

/**
 * 查询用户配置
 */
public class CheckConfigV1Request extends BaseWzpRequestTask {

    @Override
    public Class getModelClass() {
        return CheckConfigV1Model.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/checkConfigV1.json";
    }
}
