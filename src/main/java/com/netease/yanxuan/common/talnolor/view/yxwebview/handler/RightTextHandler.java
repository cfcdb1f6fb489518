/*
 * Names the action "setRightText"; handle comes from subclasses.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import jsbridge2.JsBridgeAction;
/**
 * @description : setRightText 动作，具体处理由子类实现
 */
public abstract class RightTextHandler extends JsBridgeAction {

    @Override
    public String getActionName() {
        return "setRightText";
    }
}
