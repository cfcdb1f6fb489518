/*
 * Points entry tips with icons, a link, an attendance flag, an entrance type code, and one
 * deprecated description field.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class PointsTipsVO extends BaseModel {

    public String tips;
    public String iconUrl;
    public String schemeUrl;
    public String topIconUrl;
    public boolean hasAttend;

    /**
     * 0 默认,    最新版红色积分列表
     * 1 任务中心  老版本黄色积分列表
     */
    public int entranceType;
    /**
     * 连续签到,累计签到
     */
    @Deprecated
    public String indexDesc;
}
