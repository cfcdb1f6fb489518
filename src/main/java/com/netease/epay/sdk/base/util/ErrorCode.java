package com.netease.epay.sdk.base.util;

import java.util.Arrays;
import java.util.List;

/**
 * The SDK's own result codes. Server codes are passed on as they come.
 */
public class ErrorCode {
    public static final String SUCCESS = "000000";

    /**
     * Server codes that the pages show in an alert instead of a toast.
     */
    public static final List<String> alertErrorList = Arrays.asList("-103", "-106");

    public enum CUSTOM_CODE {
        USER_ABORT("-100", "用户手动退出该业务"),
        SDK_ERROR("-101", "SDK内部出现错误退出"),
        NET_ERROR("-102", "网络异常，请稍后再试"),
        SERVER_ERROR("-103", "服务器返回数据有误"),
        PERMISSION_DENIED("-104", "未授予App相关权限"),
        SIGN_ERROR("-106", "服务端返回签名错误"),
        PARAMS_ERROR("-107", "参数非法");

        private final String code;
        private final String msg;

        CUSTOM_CODE(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
