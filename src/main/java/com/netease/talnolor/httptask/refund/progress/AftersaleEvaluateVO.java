package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

/**
 * 售后评价入口
 *
 */
@SuppressWarnings("all")
public class AftersaleEvaluateVO extends BaseModel {

    /**
     * 是否可点击
     */
    public boolean buttonEnable;


    /**
     * 按钮展示内容，未评价：前往评价、已评价：查看评价
     */
    public String buttonName;

    /**
     * 售后评价链接
     */
    public String evaluateUrl;
}
