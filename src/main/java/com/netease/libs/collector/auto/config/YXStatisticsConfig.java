package com.netease.libs.collector.auto.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * One auto-collection rule tying a view path on a page to an event and its params.
 */
public class YXStatisticsConfig extends BaseModel {
    /**
     * 事件名
     */
    public String eventName;
    /**
     * 上报参数
     */
    public List<YXStatisticsParam> params;
    /**
     * 跳转页面特殊处理 true 跳转 false 到达
     */
    public boolean toPage;
    /**
     * 视图的路径
     */
    public String viewPath;
    /**
     * 页面名
     */
    public String pageName;
    /**
     * 事件类型
     */
    public int eventType;
}
