/*
 * Holds the texts for the order-cancel dialog: a title, the body and two button labels, as public
 * fields with no logic.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

public class OrderCancelDialogVO extends BaseModel {

    /**
     * 标题
     */
    public String title;

    /**
     * 详情
     */
    public String content;

    /**
     * 取消按钮文案
     */
    public String yesText;

    /**
     * 确定按钮文案
     */
    public String noText;
}
