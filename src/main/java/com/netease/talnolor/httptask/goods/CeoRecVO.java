/*
 * Holds a background image URL, left and right icons, a text and a jump URL, with no logic of its
 * own.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class CeoRecVO extends BaseModel<Void> {
    public String bgUrl;
    public String leftIcon;
    public String text;
    public String jumpUrl;
    public String rightIcon;
}
