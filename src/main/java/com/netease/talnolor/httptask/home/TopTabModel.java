/*
 * Carries the home page top tab list with the current and previous selected tab indexes; the
 * no-argument constructor sets both indexes to 0 and leaves the list null.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 首页顶部tab的数据
 */
public class TopTabModel extends BaseModel {
    public int selectedTab;         //选中的tab
    public List<PopularListTabVO> listTabVOs;  //标签列表
    public int lastSelectedTab;    //上次选中的tab

    public TopTabModel() {
        selectedTab = 0;
        lastSelectedTab = 0;
    }

    /**
     * The argument order puts lastSelectedTab second and the list last; both indexes are int, so
     * swapping them at a call site still compiles.
     */
    public TopTabModel(int selectedTab, int lastSelectedTab, List<PopularListTabVO> listTabVOs) {
        this.selectedTab = selectedTab;
        this.listTabVOs = listTabVOs;
        this.lastSelectedTab = lastSelectedTab;
    }
}
