// Stand-in for Bugly's crash report service (not rebuilt): takes the app's settings and caught exceptions and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setDeviceID(String deviceId) {
        }

        public void setAppChannel(String channel) {
        }

        public void setAppVersion(String version) {
        }

        public void setUploadProcess(boolean upload) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void setUserId(Context context, String userId) {
    }

    public static void setDeviceId(Context context, String deviceId) {
    }

    public static void postCatchedException(Throwable throwable) {
    }
}
