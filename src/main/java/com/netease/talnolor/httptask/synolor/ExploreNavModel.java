/*
 * Navigation entries along with the number of rows for them.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ExploreNavModel extends BaseModel {

    public List<FindNavVO> navList;
    public int rowNum; //行数
}
