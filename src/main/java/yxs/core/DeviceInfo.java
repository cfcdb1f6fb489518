/*
 * Every member is a String getter, and only getVariantSummary takes an argument, the experiment
 * name. What each getter returns, and whether it may be null, is up to the implementing host.
 */
package yxs.core;

/**
 * 埋点 SDK 从宿主读取的设备、用户与实验信息，填进每个事件和上报的公共字段。
 */
public interface DeviceInfo {
    /** 实验 expName 的分组摘要 */
    String getVariantSummary(String expName);

    String getOsVersion();

    String getDeviceIdHash();

    String getChannel();

    String getNetworkType();

    /** 应用版本标识 */
    String getUserAgent();

    String getUserId();

    String getAccount();

    String getOAID();

    String getDeviceId();

    String getDeviceName();

    /** 运营商 */
    String getNetworkOperator();

    String getAndroidId();

    /** 分辨率，宽*高 */
    String getScreenSize();

    /** 事件持久化文件的路径 */
    String getSettingsFilePath();

    /** 当前的实验分组信息 */
    String getSessionId();
}
