/*
 * Model for one network request tagged netRequest with upload type 0, recording protocol, trace
 * id, address, size, spend, dns, status code and failure state. Nested constant holders give the
 * protocol and type strings.
 */
package com.netease.libs.obnemex.model;

import com.netease.libs.neimodel.BaseModel;

@YXApmType(type = "netRequest", uploadType = 0)
public class YXNetRequest extends BaseModel {
    public String protocol;
    public String traceId;
    public String url;
    public String host;
    public String ip;
    public long size;
    public long spend;
    public long dns;
    public int code;
    public boolean httpdns;
    public boolean fail;
    public String failMsg;

    /**
     * Values meant for the protocol field; WZP here is the same string as Types.WZP.
     */
    public static class Protocol {
        public static final String H1 = "HTTP/1.1";
        public static final String H2 = "HTTP/2.0";
        public static final String WZP = "wzp";
    }

    /**
     * Request type strings, separate from the protocol labels above.
     */
    public static class Types {
        public static final String HTTP = "http";
        public static final String WZP = "wzp";
    }
}
