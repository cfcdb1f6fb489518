package com.netease.yanxuan.module.multipletab.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * One tab of a multi-tab web page: a text tab (type 1, tabName) or a picture tab (type 2,
 * defaultImage/activeImage of imageWidth x imageHeight), opening url.
 */
public class TopTabsModel extends BaseModel {
    public int type;
    public String tabName;
    public String url;
    public String defaultImage;
    public String activeImage;
    public int imageWidth;
    public int imageHeight;
    /** The width the picture tab is shown at, worked out when the tabs are laid out. */
    public int finalImageWidth;
    /** The tab's text colours, copied from the page's TopTabConfigModel. */
    public String textColor;
    public String textSelectedColor;
    /** Whether the status bar and back icon are dark while this tab shows. */
    public boolean isIconColorBlack;
}
