/*
 * Data holder of a custom info string and an integer type; the constructor takes the type first,
 * then the string.
 */
package com.netease.talnolor.httptask.goods.custom;

import com.netease.libs.neimodel.BaseModel;

public class CustomInfoInputVO extends BaseModel {
    public String customInfo;
    public int type;

    public CustomInfoInputVO(int type, String customInfo) {
        this.type = type;
        this.customInfo = customInfo;
    }

    public CustomInfoInputVO() {

    }
}
