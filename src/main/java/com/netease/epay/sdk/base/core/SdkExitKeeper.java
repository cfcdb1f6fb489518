/*
 * Ends an SDK flow by handing a scene and result to the exit callback if one is registered.
 * Otherwise it finishes the SDK's pages through FrameworkActivityManager.
 */
package com.netease.epay.sdk.base.core;

import com.netease.epay.sdk.base.simpleimpl.SdkExit;
import com.netease.epay.sdk.base.util.FrameworkActivityManager;

public class SdkExitKeeper {
    public static SdkExit EXIT_CALLBACK;

    public static void callExitSucc(String scene, Object data) {
        // The static field is read once into a local, so the null check and the call use the same
        // callback even if it is replaced in between.
        SdkExit exit = EXIT_CALLBACK;
        // 如果当前设置过退出SDK的回调
        if (exit != null)
            exit.successCallback(scene, data);

            // 否则 直接finish掉所有SDK相关页面
        else
            FrameworkActivityManager.getInstance().popAndFinishAllActivityExceptOne(null);
    }

    public static void callExitFailed(String scene, String errCode) {
        SdkExit exit = EXIT_CALLBACK;
        // 如果当前设置过退出SDK的回调
        if (exit != null)
            exit.failCallback(scene, errCode);

            // 否则 直接finish掉所有SDK相关页面
        else
            FrameworkActivityManager.getInstance().popAndFinishAllActivityExceptOne(null);
    }

    /**
     * Passing null removes the callback, so later exits fall back to finishing the pages.
     */
    public static void setExitCallback(SdkExit exitRun) {
        SdkExitKeeper.EXIT_CALLBACK = exitRun;
    }
}
