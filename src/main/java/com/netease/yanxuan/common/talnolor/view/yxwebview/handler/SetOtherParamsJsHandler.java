/*
 * Abstract bridge action registered under the name setOtherParams; subclasses supply the handling.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import jsbridge2.JsBridgeAction;
public abstract class SetOtherParamsJsHandler extends JsBridgeAction {
    @Override
    public String getActionName() {
        return "setOtherParams";
    }
}
