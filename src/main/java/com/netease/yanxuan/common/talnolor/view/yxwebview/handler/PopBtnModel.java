/*
 * Public-field data holder extending BaseModel, with a name, an icon, an action string that has
 * one predefined constant value, and a nested parameters object.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

public class PopBtnModel extends BaseModel {
    public static final String ACTION_JUMP = "jump";
    public String name;
    public String icon;
    public String action;
    public PopBtnParamsModel params;
}
