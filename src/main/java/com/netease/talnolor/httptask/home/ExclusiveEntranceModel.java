/*
 * Data holder of two ids and a scheme link, all kept as strings.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

/**
 * 首页专属入口VO类
 */
public class ExclusiveEntranceModel extends BaseModel {
    public String taskId;   // 任务id
    public String opOrderId; // 运营任务id
    public String schemeUrl;
}
