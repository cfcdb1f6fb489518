/*
 * Holds one dialog's content: a title, a subtitle and a list of item entries.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class EconomicalCardDialogVO extends BaseModel {
    /**
     * 弹出框标题
     */
    public String dialogTitle;
    /**
     * 弹出框子标题
     */
    public String subtitle;
    /**
     * 问题列表
     */
    public List<EconomicalCardDialogItemVO> items;
}
