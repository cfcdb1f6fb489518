/*
 * Holds a title string paired with an integer tag type.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ItemHuabeiTagVO extends BaseModel {
    public String title;
    public int type;
}
