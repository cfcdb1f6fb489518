/*
 * Holds the WZP task-type enum and picks the protocol version: 0x0b when the environment is online
 * and debug is not forced, otherwise 0x0c.
 */
package com.netease.talnolor.http.wzp;

import app.config.AppEnvironment;

public class WzpConstants {
    /**
     * 轻量化协议类型
     */
    public enum WzpTaskType {
        WZP,
        HTTP;

        private WzpTaskType() {

        }

        public static WzpTaskType[] allTypes() {
            return new WzpTaskType[]{WZP, HTTP};
        }
    }

    public static int getWzpVersion() {
        return (AppEnvironment.isOnlineEnv() && !AppEnvironment.isForceDebug())
                ? 0x0b
                : 0x0c;
    }
}
