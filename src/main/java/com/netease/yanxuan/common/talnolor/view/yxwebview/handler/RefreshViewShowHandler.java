/*
 * Fixes the action name "setRefreshViewShow"; handling is left to subclasses.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import jsbridge2.JsBridgeAction;
/**
 * @description : setRefreshViewShow 动作，具体处理由子类实现
 */
public abstract class RefreshViewShowHandler extends JsBridgeAction {

    @Override
    public String getActionName() {
        return "setRefreshViewShow";
    }
}
