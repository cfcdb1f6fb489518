/*
 * Data holder wrapping a list of RenderItemVO entries with an integer width; the constructor
 * stores the caller's list reference as given, without copying it.
 */
package com.netease.talnolor.httptask.goods.caldenex;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RenderListVO extends BaseModel {
    public List<RenderItemVO> mList;
    public int localWidth;

    public RenderListVO(List<RenderItemVO> mList, int localWidth) {
        this.mList = mList;
        this.localWidth = localWidth;
    }

    public RenderListVO() {

    }
}
