package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import jsbridge2.JsBridgeAction;
/**
 * nejOrderInit 动作，仅声明动作名
 */
public abstract class NejOrderInitHandler extends JsBridgeAction {

    /**
     * Only the action name is set here; the page that registers the handler supplies handle (the
     * custom goods page starts its order there).
     */
    @Override
    public String getActionName() {
        return "nejOrderInit";
    }
}
