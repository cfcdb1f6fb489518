package com.netease.yanxuan.module.multipletab.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * A web page shown as tabs: the tab strip and its tabs.
 */
public class MultiplePageConfigModel extends BaseModel {
    public TopTabConfigModel topTabConfig;
    public List<TopTabsModel> topTabs;
}
