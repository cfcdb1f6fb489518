/*
 * Fix entry linking an event name and a relevant URL to its xPath statistics configuration.
 */
package com.netease.libs.collector.model;

import com.netease.libs.collector.auto.config.YXStatisticsConfig;
import com.netease.libs.neimodel.BaseModel;

public class YXSFixConfigVO extends BaseModel {
    public String eventName;
    public String relevantUrl;
    public YXStatisticsConfig xPathConfig;
}
