/*
 * Statistics event tagged statistics, adding an event name and an untyped custom attribute object
 * to the request fields.
 */
package com.netease.libs.obnemex.model;

@YXApmType(type = "statistics")
public class YXStatisticsItem extends RequestModel{
    public String eventName;
    public Object customAtr;
}
