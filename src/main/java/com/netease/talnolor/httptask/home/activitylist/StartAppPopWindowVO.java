/*
 * Describes one pop-up with its id, target link, publish version, type and last-shown timestamp,
 * plus its own display limits. Only plain getters and setters are present, and they do no
 * validation.
 */
package com.netease.talnolor.httptask.home.activitylist;

import com.netease.libs.neimodel.BaseModel;

/**
 * 启动后活动对应的VO，同时也是首页弹窗相关配置信息
 */
public class StartAppPopWindowVO extends BaseModel {

    private String idStr;           //弹窗唯一ID
    private String targetUrl;       //跳转地址
    private String version;         //弹窗发布版本
    private int type;               //类型
    /**
     * Stored exactly as set; nothing here converts or compares it.
     */
    private long timestamp;         //弹窗最近展示时间戳
    /**
     * Uses the same tenths-of-a-second unit as the intervals in ActivityListModel, so 600 means
     * one minute.
     */
    private long interval;          //单位0.1秒，间隔时间限制
    /**
     * A per-pop-up count, separate from the global maxCount in ActivityListModel.
     */
    private int maxCount;           //弹窗最大展示次数
    /**
     * A boolean field is false until set, so an unset flag means the global limits are not
     * ignored.
     */
    private boolean ignoreGlobal;   //是否忽略全局控制maxCount interval

    public String getIdStr() {
        return idStr;
    }

    public long getInterval() {
        return interval;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isIgnoreGlobal() {
        return ignoreGlobal;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public void setIgnoreGlobal(boolean ignoreGlobal) {
        this.ignoreGlobal = ignoreGlobal;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
