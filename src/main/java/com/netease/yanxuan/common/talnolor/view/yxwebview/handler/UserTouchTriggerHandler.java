/*
 * Fixes the bridge action name "setUserTouchTrigger" and leaves handle to subclasses.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import androidx.compose.runtime.internal.StabilityInferred;

import jsbridge2.JsBridgeAction;
@StabilityInferred(parameters = 0)
public abstract class UserTouchTriggerHandler extends JsBridgeAction {

    @Override
    public String getActionName() {
        return "setUserTouchTrigger";
    }
}
