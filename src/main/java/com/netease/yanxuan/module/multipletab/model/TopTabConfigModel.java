package com.netease.yanxuan.module.multipletab.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * The tab strip of a multi-tab web page: its colours, whether it scrolls, and the tab shown first.
 */
public class TopTabConfigModel extends BaseModel {
    public boolean enableScroll;
    public int selectedIndexTab;
    public String bgColor;
    public String barBgColor;
    public String color;
    public String activeColor;
}
