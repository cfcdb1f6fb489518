/*
 * Data holder of a content string and an integer type, set by the constructor or left at defaults.
 */
package com.netease.talnolor.httptask.goods.caldenex;

import com.netease.libs.neimodel.BaseModel;

public class RenderItemVO extends BaseModel {
    public String content;
    public int type;

    public RenderItemVO(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public RenderItemVO() {

    }
}
