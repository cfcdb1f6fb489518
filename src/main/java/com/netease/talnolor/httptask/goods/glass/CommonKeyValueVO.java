/*
 * Data holder of one option: an integer value, its name and a selection flag.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;

public class CommonKeyValueVO extends BaseModel {
    public int    value;
    public String name;
    public boolean localSelected; // 内部用，标识是否选中
}
