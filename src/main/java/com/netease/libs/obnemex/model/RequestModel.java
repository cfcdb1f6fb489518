/*
 * Base model carrying the trace id, reason and url shared by request-related APM items.
 */
package com.netease.libs.obnemex.model;

import com.netease.libs.neimodel.BaseModel;

public class RequestModel extends BaseModel{
    public String traceId;
    public String reason;
    public String url;
}
