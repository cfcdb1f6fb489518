/*
 * Builds the request for a webapp version check. The constructor fills the header and body
 * parameters from app config, the user session and the device. buildUrl supplies the endpoint
 * path, and getModelClass tells the base task to parse the reply into WebappCheckConfigModel.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import com.netease.yanxuan.application.AppConfig2;
import app.util3.DeviceUtil;
import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.prefs.accessors.UserSession2;
import util.collection.CollectionUtils2;

import java.util.List;

/**
 * @description 检查Webapp版本、资源配置HTTP请求
 */
public class WebappCheckConfigHttpTask extends BaseWzpRequestTask {

    public WebappCheckConfigHttpTask(boolean isDiff, List<WebVersion> webVersionList) {
        maxRetries = 197;

        headers.put("Content-Type", "application/json;");
        bodyParams.put("appID", "YOUR_APP_ID");
        bodyParams.put("appVersion", AppConfig2.appVersion);
        bodyParams.put("diff", isDiff);
        bodyParams.put("platform", "android");

        // 参数：帐号、工程版本信息、设备号
        String username = UserSession2.getPrimaryUsername();
        // userName is sent only when the session has one; otherwise the key is left out of the
        // body.
        if (username != null) {
            bodyParams.put("userName", username);
        }
        // local is left out when CollectionUtils2 reports the list empty, so the server then
        // receives no installed versions.
        if (!CollectionUtils2.isCollectionEmpty(webVersionList)) {
            bodyParams.put("local", webVersionList);
        }
        bodyParams.put("deviceId", DeviceUtil.getDeviceId());
    }

    @Override
    public String buildUrl() {
        return "/hotfix/api/version_check/webapp.json";
    }

    @Override
    public Class getModelClass() {
        return WebappCheckConfigModel.class;
    }

    /**
     * One installed project and its version, sent as an element of local.
     */
    public static class WebVersion extends BaseModel {
        public String project;
        public String version;
    }
}
