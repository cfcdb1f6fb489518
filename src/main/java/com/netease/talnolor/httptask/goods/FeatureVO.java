/*
 * Two text strings and an icon string, all null when unset.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 运气好专属界面文案以及图标
 */
public class FeatureVO extends BaseModel {
    public String text1;
    public String text2;
    public String icon;
}
