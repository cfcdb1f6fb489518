/*
 * Carries the display data for the home page's three pop-up windows, shown on entering, leaving
 * and returning, plus one floating window. It is a plain BaseModel holder. Each field is set and
 * read only through its own setter and getter, with no checks, so any window left unset reads back
 * as null.
 */
package com.netease.talnolor.module.activitydlg.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.activitylist.IndexPopWindowVO;

/**
 * 弹窗的一些展示策略
 */
public class PopWindowModel extends BaseModel {
    // 首页入口弹窗
    private IndexPopWindowVO enterPopWindow;
    // 首页离开弹窗
    private IndexPopWindowVO leavePopWindow;
    // 首页再度打开弹窗
    private IndexPopWindowVO returnPopWindow;
    // 浮动窗口信息
    private ReachFloatingWindowVO floatingWindow;

    public IndexPopWindowVO getEnterPopWindow() {
        return enterPopWindow;
    }

    /**
     * The floating window has its own type, ReachFloatingWindowVO, because it carries action data
     * that the pop-up windows lack.
     */
    public ReachFloatingWindowVO getFloatingWindow() {
        return floatingWindow;
    }

    public IndexPopWindowVO getLeavePopWindow() {
        return leavePopWindow;
    }

    public IndexPopWindowVO getReturnPopWindow() {
        return returnPopWindow;
    }

    public void setEnterPopWindow(IndexPopWindowVO enterPopWindow) {
        this.enterPopWindow = enterPopWindow;
    }

    public void setFloatingWindow(ReachFloatingWindowVO floatingWindow) {
        this.floatingWindow = floatingWindow;
    }

    public void setLeavePopWindow(IndexPopWindowVO leavePopWindow) {
        this.leavePopWindow = leavePopWindow;
    }

    public void setReturnPopWindow(IndexPopWindowVO returnPopWindow) {
        this.returnPopWindow = returnPopWindow;
    }
}
