/*
 * Holds the three trigger pop-up configs, one each for entering, leaving and returning, behind
 * plain getters and setters. Any slot stays null until set, so callers reading a getter must
 * handle null when that trigger is not configured.
 */
package com.netease.talnolor.httptask.home.triggerlist;

import com.netease.libs.neimodel.BaseModel;

/**
 * 触发点列表
 *
 */
public class TriggerListModel extends BaseModel {
    /**
     * Each slot is independent; a setter replaces only its own reference and passing null clears
     * that trigger.
     */
    private TriggerPopWindowVO enterPopWindow;  // 进入触发弹窗
    private TriggerPopWindowVO leavePopWindow;  // 离开触发弹窗
    private TriggerPopWindowVO returnPopWindow; // 返回触发弹窗


    public TriggerPopWindowVO getEnterPopWindow() {
        return enterPopWindow;
    }

    public TriggerPopWindowVO getLeavePopWindow() {
        return leavePopWindow;
    }

    public TriggerPopWindowVO getReturnPopWindow() {
        return returnPopWindow;
    }

    public void setEnterPopWindow(TriggerPopWindowVO enterPopWindow) {
        this.enterPopWindow = enterPopWindow;
    }

    public void setLeavePopWindow(TriggerPopWindowVO leavePopWindow) {
        this.leavePopWindow = leavePopWindow;
    }

    public void setReturnPopWindow(TriggerPopWindowVO returnPopWindow) {
        this.returnPopWindow = returnPopWindow;
    }
}
