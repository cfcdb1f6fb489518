package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import bridge.JsBridgeAction;

/**
 * Only fixes the bridge name "setOtherParams"; subclasses supply handle.
 */
public abstract class SetOtherParamsJsHandler extends JsBridgeAction {
    @Override
    public String getName() {
        return "setOtherParams";
    }
}
