/*
 * Picture with its size, URL, and hot-spot positions given as PositionVO top and left offsets.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SimplePicVO extends BaseModel {

    /**
     * 图片高度
     */
    public int imgHeight;
    /**
     * 图片宽度
     */
    public int imgWidth;
    /**
     * 图片URL
     */
    public String url;

    /**
     * 热点区域
     */
    public List<PositionVO> labelPositionList;
}
