// Stand-in for the network diagnosis SDK's recorder: the service hands each measured value to it.
package com.netease.LDNetDiagnoService;

import java.util.List;

public interface DiagnoseRecorder {
    DiagnoseRecorder addLocalNetInfo(String localIP, String localGateway, String primaryDns, String secondaryDns);

    DiagnoseRecorder addRemoteIpList(List<String> remoteIpList, long duration);

    DiagnoseRecorder addDnsResult(String log);

    DiagnoseRecorder addPingLog(String log);

    DiagnoseRecorder addReason(String reason);

    DiagnoseRecorder addRefPingLog(String log);

    DiagnoseRecorder addTraceRouteLog(String log);
}
