/*
 * Sets the action name "setRightBtnParams"; subclasses supply the handling.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import jsbridge2.JsBridgeAction;
/**
 * @description : setRightBtnParams 动作，具体处理由子类实现
 */
public abstract class RightBtnParamsHandler extends JsBridgeAction {

    @Override
    public String getActionName() {
        return "setRightBtnParams";
    }
}
