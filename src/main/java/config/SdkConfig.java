package config;

/**
 * 埋点 SDK 的开关：EventTracker.init 写入，记录与上报前读取。
 */
public class SdkConfig {
    /** 是否把事件存到本地，等网络恢复后再报 */
    public static boolean offlineEnabled;
    /** 是否上报事件 */
    public static boolean uploadEnabled;
}
