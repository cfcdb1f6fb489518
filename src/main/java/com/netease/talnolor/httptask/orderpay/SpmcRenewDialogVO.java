/*
 * Model for the renewal dialog: a title and the list of SpmcContinuousPrivilegeVO entries shown
 * under it.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 生产商尊享会员 续费信息弹窗
 */
public class SpmcRenewDialogVO extends BaseModel {
    public String title;
    public List<SpmcContinuousPrivilegeVO> privilege;
}
