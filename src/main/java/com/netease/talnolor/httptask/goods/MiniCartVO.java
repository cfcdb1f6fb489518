/*
 * Holds the mini cart's count corner mark as a string.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class MiniCartVO extends BaseModel {
    public String countCornerMark;
}
