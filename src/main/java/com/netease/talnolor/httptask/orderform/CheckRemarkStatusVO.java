package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;

/**
 * 验证订单留言状态和留言内容
 * 必须要输入留言的商品
 */
public class CheckRemarkStatusVO extends BaseModel {

    /**
     * 留言内容
     */
    public String hint;

    /**
     * 最大长度
     */
    public int maxLength;

    /**
     * 是否需要
     */
    public boolean required;

    /**
     * 内容
     */
    public String title;

}
