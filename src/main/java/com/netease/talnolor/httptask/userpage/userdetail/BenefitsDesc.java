/*
 * Holds a main text and a sub text for the free-shipping benefit.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * desc : 免邮权益信息
 */
public class BenefitsDesc extends BaseModel<Void> {
    public String mainText; // 主标题
    public String subText; // 描述
}
