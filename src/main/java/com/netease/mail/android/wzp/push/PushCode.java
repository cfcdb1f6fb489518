/*
 * Integer codes for push outcomes; the values are distinct but not in order, so compare against
 * these constants, not numeric ranges.
 */
package com.netease.mail.android.wzp.push;

public class PushCode {
    public static final int PUSH_MESSAGE = 0;//push消息
    public static final int BIND_OK = 1;//bind成功
    public static final int PROCESSING_ERROR = 2;//处理时遇到了错误
    public static final int BIND_FAIL = 4;//bind失败
    public static final int INVALID_TOKEN = 8;
    public static final int UNKNOWN_ERROR = 255;
    public static final int BIND_TIMEOUT = 6;//bind超时
}
