/*
 * Data holder pairing a numeric id with a display name.
 */
package com.netease.talnolor.httptask.goods.caldenex;

import com.netease.libs.neimodel.BaseModel;

public class ItemSizeTableSimpleVO extends BaseModel {
    public long id;
    public String name;
}
