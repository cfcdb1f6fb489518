/*
 * Groups three public fields that together describe one evaluate button, read directly with no
 * accessors.
 */
package com.netease.talnolor.httptask.refund.record;

import com.netease.libs.neimodel.BaseModel;

public class EvaluateVO extends BaseModel {
    /**
     * 是否显示评价按钮
     */
    public boolean evaluateOption;
    /**
     * 评价跳转连接
     */
    public String evaluateUrl;
    /**
     * 评价按钮名称
     */
    public String evaluateName;
}
