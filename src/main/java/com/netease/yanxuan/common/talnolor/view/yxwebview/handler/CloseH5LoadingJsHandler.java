/*
 * Abstract bridge action registered under the name closeH5Loading; subclasses supply the handling.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import jsbridge2.JsBridgeAction;
public abstract class CloseH5LoadingJsHandler extends JsBridgeAction {
    @Override
    public String getActionName() {
        return "closeH5Loading";
    }
}
