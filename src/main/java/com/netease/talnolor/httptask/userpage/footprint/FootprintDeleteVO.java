/*
 * Pairs a boxed item id, which can be null, with a primitive date value.
 */
package com.netease.talnolor.httptask.userpage.footprint;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 删除足迹的Model
 */

public class FootprintDeleteVO extends BaseModel {

    public Long itemId;
    public long date;
}
