/*
 * Plain mutable holder for the agent's user id, channel, endpoint, app key and upload interval,
 * which ApmAgent fills through its chaining setters and reads in start().
 */
package apm.core;

/**
 * 控制 ApmAgent初始参数
 */
public final class ApmConfig {
    public String appKey;
    public String channel;
    public String userId;
    public String endpoint;
    /**
     * In seconds; ApmAgent.start() passes it to UploadTimer.setIntervalSeconds, and no setter here
     * changes it.
     */
    public int uploadInterval = 30;

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getUploadInterval() {
        return uploadInterval;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
