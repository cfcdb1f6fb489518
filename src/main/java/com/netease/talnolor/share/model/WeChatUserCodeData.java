/*
 * Keeps one shared user code for the process: the private constructor leaves the nested holder as
 * the only creator, and getInstance hands back the holder's instance. The code starts as an empty
 * string rather than null.
 */
package com.netease.talnolor.share.model;

public class WeChatUserCodeData {
    private String userCode = "";

    public static WeChatUserCodeData getInstance() {
        return SingletonHolder.getInstance2();
    }

    public String getUserCode() {
        return this.userCode;
    }

    /**
     * Not synchronised, so with concurrent callers the last write is the one kept.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    private WeChatUserCodeData() {
    }

    // Lazily holds the single shared instance
    public static class SingletonHolder {
        /**
         * Built once when the holder class is initialised, which the JVM runs a single time even
         * under concurrent first access.
         */
        public static final WeChatUserCodeData instance = new WeChatUserCodeData();

        public static WeChatUserCodeData getInstance2() {
            return instance;
        }
    }
}
