/*
 * Wraps the list of activity entrances that are shown together in one activity module.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexActivityModuleVO2 extends BaseModel {
    /*
    活动集合
     */
    public List<IndexActivityEntranceVO> activityEntranceList;
}
