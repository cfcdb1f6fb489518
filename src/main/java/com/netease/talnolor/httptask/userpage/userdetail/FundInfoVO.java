/*
 * One account fund entry: display order, name, value as text, an integer type, toast text, a link,
 * and a red-dot flag.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class FundInfoVO extends BaseModel {
    /**
     * 顺序
     */
    public int sequence;
    /**
     * 名称
     */
    public String fundName;
    /**
     * 值
     */
    public String fundValue;
    /**
     * 类型
     */
    public int fundType;
    /**
     * toast文字
     */
    public String toast;
    /**
     * 跳转链接
     */
    public String targetUrl;
    /**
     * 小红点
     */
    public boolean redDot;
}
