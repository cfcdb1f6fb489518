/*
 * Adds a "function" error FC8802 to the collector whenever ControllerRouter.isSupportFaceSdk()
 * returns false; otherwise it adds nothing.
 */
package diagnostics;

import com.netease.epay.sdk.controller.ControllerRouter;

public class FaceSdkCheck implements SdkCheck {

    @Override
    public void check(CheckCollector collector) {
        boolean faceSdkSupport = ControllerRouter.isSupportFaceSdk();
        if (!faceSdkSupport) {
            CheckError error = new CheckError();
            error.category = "function";
            error.code = "FC8802";
            error.message = "人脸识别模块缺失";
            error.tip = "请检查人脸模块是否被exclude了";
            collector.addError(error);
        }
    }
}
