/*
 * Envelope for one APM log record: version, network type, sequence and time fields, a category
 * string, an untyped content payload and an error message.
 */
package com.netease.libs.obnemex.model;

import com.netease.libs.neimodel.BaseModel;

public class YXAPMLogModel extends BaseModel{
    public String version;
    public int networkType;
    public long sequence;
    public String wifiStrength;
    public String time;
    public long timestamp;
    public String position;
    public String category;
    public Object content;
    public String errorMessage;
}
