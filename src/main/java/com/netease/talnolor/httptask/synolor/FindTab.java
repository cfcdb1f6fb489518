/*
 * Discovery tab entry; linkType holds LINK_TYPE_COMMON (0, ordinary jump) or LINK_TYPE_COMMENT (1,
 * jump to comments).
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

/**
 * 发现页tab实体
 */
public class FindTab extends BaseModel {
    public static final int LINK_TYPE_COMMON = 0;
    public static final int LINK_TYPE_COMMENT = 1;

    public String tabName;
    public String tabDesc;
    public String picUrl;
    public String subTitle;
    public String linkUrl;
    public long tabId;
    public int tabType;//tab模块类型
    public int linkType;//0：普通跳转，1：跳转评论
}
