/*
 * Holds one shopping reward rule as title and content text.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ShoppingRewardRuleVO extends BaseModel {
    public String title;
    public String content;
}
