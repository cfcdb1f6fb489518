/*
 * HTTP task that asks the hotfix version-check endpoint about webapp versions, parsing the reply
 * into WebappCheckConfigModel.
 */
package com.netease.yanxuan.httptask.config;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.http.wzp.base.BaseHttpTask;

/**
 * 检查webapp版本配置信息
 */
public class WebappCheckConfigHttpTask extends BaseHttpTask {

    @Override
    protected String getApi() {
        return "/hotfix/api/version_check/webapp.json";
    }

    @Override
    public Class getModelClass() {  
        return WebappCheckConfigModel.class;
    }

    /**
     * One project name with its version string.
     */
    public static class WebVersion extends BaseModel {
        public String project;
        public String version;
    }
}
