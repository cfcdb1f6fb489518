/*
 * Pairs a series data object with its module sequence number; both are stored unchanged.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.talnolor.httptask.home.newitem.NewItemSeriesVO;

/**
 * 新品系列样式
 */
public class LatestSeriesTopModel {

    public int moduleSequence;

    public NewItemSeriesVO data;

    public LatestSeriesTopModel(int moduleSequence, NewItemSeriesVO data) {
        this.moduleSequence = moduleSequence;
        this.data = data;
    }
}
