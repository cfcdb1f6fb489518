/*
 * Network diagnosis item tagged netDiagnose with upload type 1, gathering local IP, gateway and
 * DNS servers, plus ping, DNS, resolved IP and trace-route results for one target host.
 */
package com.netease.libs.obnemex.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

@YXApmType(type = "netDiagnose", uploadType = 1)
public class YXNetDiagnoseItem extends BaseModel {
    public String reason;
    public String url;
    public String host;
    public String localIP;
    public String localGateway;
    public List<String> localDNSServerList;
    public String targetPingResult;
    public String dnsResult;
    public List<String> targetIpList;
    /**
     * Only long field here; the rest are strings and lists of strings.
     */
    public long targetIpParseTime;
    public String publicPingResult;
    public String traceRouteResult;
}
