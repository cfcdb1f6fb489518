/*
 * Holds an item id, two version and test strings and a model type; PromotionNavDetailVO carries it
 * as extra.
 */
package com.netease.talnolor.httptask.floaticon;

import com.netease.libs.neimodel.BaseModel;

public class PromNavDotModelVO extends BaseModel {
    public long itemId;
    public String rcmdVer;
    public String abtest_dis;
    public int modelType;
}
