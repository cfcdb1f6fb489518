/*
 * Carries a button's text and whether it is enabled, both set by the constructor.
 */
package com.netease.yanxuan.module.refund.info.model;

import com.netease.libs.neimodel.BaseModel;

public class RefundBtnModel extends BaseModel {
    public String content;
    public boolean enable;

    public RefundBtnModel(String content, boolean enable) {
        this.content = content;
        this.enable = enable;
    }
}
