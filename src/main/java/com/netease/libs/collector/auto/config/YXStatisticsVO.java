/*
 * Wrapper that carries a list of statistics event configurations.
 */
package com.netease.libs.collector.auto.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class YXStatisticsVO extends BaseModel {
    public List<YXStatisticsConfig> configList;
}
