/*
 * One report parameter: its upload key, data path and a verifyPath string.
 */
package com.netease.libs.collector.auto.config;

import com.netease.libs.neimodel.BaseModel;

public class YXStatisticsParam extends BaseModel {
    /**
     * 上报key
     */
    public String key;
    /**
     * 数据路径
     */
    public String dataPath;

    public String verifyPath;
}
