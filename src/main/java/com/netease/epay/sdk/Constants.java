/*
 * Two shared, stateless callbacks forward a flow's outcome to ExitUtil: SDK_EXIT through separate
 * success and failure methods, EXIT_CALLBACK by looking at the code.
 */
package com.netease.epay.sdk;

import com.netease.epay.sdk.base.simpleimpl.SdkExit;
import com.netease.epay.sdk.base.util.ErrorCode;

/**
 * The SDK's default exits: both end the business through ExitUtil.
 */
public class Constants {

    public interface ExitCallBack {
        void callback(String code, String msg);
    }

    public static final SdkExit SDK_EXIT = new SdkExit() {
        @Override
        public void successCallback(String scene, Object data) {
            // The scene is dropped; ExitUtil gets null in its place along with the data.
            ExitUtil.successCallback(null, data);
        }

        @Override
        public void failCallback(String code, String desc) {
            ExitUtil.failCallback(code, desc);
        }
    };

    public static final ExitCallBack EXIT_CALLBACK = new ExitCallBack() {
        @Override
        public void callback(String code, String msg) {
            // Only ErrorCode.SUCCESS counts as success, and its msg is then not passed on; any
            // other code, null included, goes to failCallback.
            if (ErrorCode.SUCCESS.equals(code)) {
                ExitUtil.successCallback();
            } else {
                ExitUtil.failCallback(code, msg);
            }
        }
    };
}
