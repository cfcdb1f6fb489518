/*
 * Data holder of a long interval and a list of icon entries with links.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 首屏bannner圆形icon入口
 */
public class IndexIconEntranceListVO extends BaseModel {
    /**
     * 最后按时间间隔
     */
    public long interval;
    public List<IndexIconEntranceVO> iconList;

}
