/*
 * A glasses parameter with a title and separate left-eye and right-eye values, all strings.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class GlassEyesParamVO extends BaseModel {
    /**
     * 参数标题(度数/散光/轴位)
     */
    public String title;
    /**
     * 左右眼数据
     */
    public String left;

    public String right;
}
