package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

/**
 * Status of a home component as sent by the server; errorType picks how a non-normal status is
 * shown.
 */
public class ComponentStatusVO extends BaseModel {

    /**
     * 正常展示
     */
    public static int COMPONENT_VALIDATE = 1;

    /**
     * 弹出 Toast 提醒
     */
    public static int COMPONENT_ERROR_TYRE_TOAST = 1;

    /**
     * 弹出 Alert 提醒
     */
    public static int COMPONENT_ERROR_TYRE_ALERT = 2;

    /**
     * 组件状态
     */
    public int status;

    /**
     * 状态为1时的描述文案
     */
    public String desc;

    /**
     * 错误类型. 0：类型不正常; 1: toast 提示类型正常; 2: alert提示类型正常
     */
    public int errorType;
}
