package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import jsbridge2.JsBridgeAction;
/**
 * nejOrderInit 动作，仅声明动作名，处理沿用父类实现
 */
public class NejOrderInitHandler extends JsBridgeAction {

    /**
     * Only the action name is set here; message handling is inherited unchanged from
     * JsBridgeAction.
     */
    @Override
    public String getActionName() {
        return "nejOrderInit";
    }
}
