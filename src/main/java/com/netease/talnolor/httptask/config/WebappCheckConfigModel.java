package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 检查Webapp版本、资源配置返回实体对象
 */
public class WebappCheckConfigModel extends BaseModel {

    public static class WebappUserDataVO extends BaseModel {
        public List<String> domains;
    }

    /**
     * Optional extra data with no default; null unless the response sets it, so check before
     * reading domains.
     */
    public WebappUserDataVO userData;
    // 工程文件名称
    public String project;
    // 工程版本
    public String version;
    // 下载地址
    public String url;
    // 下载工程完需校验的md5值
    public String md5;
    // 该模型用于告诉客户端是否需要进行热更新, 类型数值定义：
    // 1:无版本变更, 2:增量版本变更, 3:全量版本变更, 4:工程在线版本为空, 5:工程文件不存在
    public int status;
}
