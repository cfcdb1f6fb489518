/*
 * A picture URL with its width and height, plus a list of label positions on it.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.synolor.PositionVO;

import java.util.List;

public class SimplePicVO extends BaseModel {
    public String url;
    public int imgWidth;
    public int imgHeight;
    public List<PositionVO> labelPositionList;
}
