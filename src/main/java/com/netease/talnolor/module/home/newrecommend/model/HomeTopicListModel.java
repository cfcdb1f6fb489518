/*
 * Wraps a single IndexTopicModuleVO, stored as given, in a BaseModel.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.IndexTopicModuleVO;

public class HomeTopicListModel extends BaseModel {
    public IndexTopicModuleVO moduleVO;

    public HomeTopicListModel(IndexTopicModuleVO vo) {
        moduleVO = vo;
    }
}
