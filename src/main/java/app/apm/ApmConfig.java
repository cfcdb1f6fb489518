/*
 * Holds the agent's settings, created by ApmAgent and filled through its chained setters; the
 * fields are public as well as readable through getters.
 */
package app.apm;

/**
 * APM配置信息
 */
final public class ApmConfig {

    /**
     * 用户ID
     */
    public String userId;

    /**
     * 服务名字
     */
    public String serviceName = "caesar_apm";

    /**
     * 服务渠道（基于平台定义的名字）
     */
    public String channel;

    /**
     * 应用ID（基于平台定义的唯一id）
     */
    public String appId;

    /**
     * 数据上传间隔
     */
    public int reportIntervalSeconds = 30;

    /**
     * 当前session id
     */
    public String sessionId;

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The default is 30 and there is no setter, so it changes only through the public field;
     * ApmAgent.start reads it.
     */
    public int getReportIntervalSeconds() {
        return reportIntervalSeconds;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
