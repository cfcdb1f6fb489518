/*
 * Stores the time of the last cache-config request in the XCache preference store; reading gives
 * -1 when no time has been saved.
 */
package app.xcache;

public class XCacheConfigTime {

    // x_cache配置缓存同步时间，上一次配置请求时间
    private final static String KEY_LAST_CONFIG_TIME = "last_xcache_config_time";


    public static long getLastConfigTime() {
        return XCachePrefs.getXCacheLong(KEY_LAST_CONFIG_TIME, -1);
    }

    public static void setLastConfigTime(long currentTime) {
        XCachePrefs.putXCacheLong(KEY_LAST_CONFIG_TIME, currentTime);
    }

}
