/*
 * Fetches A/B test configuration with a JSON content type and no parameters, and names
 * ABTestConfigModel as the model class.
 */
package app.config2;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.volley.Request;
import com.netease.yanxuan.abtest.model.ABTestConfigModel;

/**
 * ab控制
 */
public class AbTestConfigRequest extends BaseWzpRequestTask {

    public AbTestConfigRequest() {
        headers.put("Content-Type", "application/json;");
        // HIGH priority lets the request queue take this request ahead of lower-priority ones that
        // are waiting.
        setPriority(Request.Priority.HIGH);
    }

    @Override
    public Class getModelClass() {
        return ABTestConfigModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/abtest/checkConfig.json";
    }
}
