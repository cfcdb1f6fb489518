/*
 * Holds the discount text, the current discount price and the button label for the benefit area.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * desc : 折扣信息
 */
public class DiscountDesc extends BaseModel<Void> {
    public String desc; // 描述
    public String price; // 当前折扣价格
    public String buttonDesc; // 按钮描述
}
