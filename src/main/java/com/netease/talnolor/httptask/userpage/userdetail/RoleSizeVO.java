/*
 * Body measurements of one role as ints, with a gender code, default and split flags, and a local
 * selection flag.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class RoleSizeVO extends BaseModel {

    public long id;
    public String roleName;
    public int height;
    public int bodyWeight;
    public int bust;
    public int waistCircumference;
    public int hipCircumference;
    public int underBust;
    public int shoulderBreadth;
    public int footLength;
    /**
     * Only 0 and 1 are given a meaning; no check here rejects other values.
     */
    public int gender;// 0：小孩 1：大人
    public int footCircumference;
    public boolean dft;
    public boolean isNeedSplit;

    // local states 本地变量
    public boolean isSelected;

}
