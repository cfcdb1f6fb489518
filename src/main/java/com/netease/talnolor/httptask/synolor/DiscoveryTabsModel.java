/*
 * Discovery tab list, the tab position, and a link URL.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class DiscoveryTabsModel extends BaseModel {
    public String zxjLinkUrl;
    public int location;//tab位置
    public List<FindTab> tabs;
}
