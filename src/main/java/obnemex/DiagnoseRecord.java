/*
 * Collects the results of one network diagnosis into a single item for the URL given at
 * construction. Each add method sets one field of that item and returns this, so calls can be
 * chained. A later call to the same method replaces the earlier value.
 */
package obnemex;

import androidx.annotation.Nullable;

import com.netease.LDNetDiagnoService.DiagnoseRecorder;
import com.netease.libs.obnemex.model.YXNetDiagnoseItem;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseRecord implements DiagnoseRecorder {

    public YXNetDiagnoseItem item;

    public DiagnoseRecord(String url) {
        item = new YXNetDiagnoseItem();
        item.url = url;
    }

    @Override
    public DiagnoseRecorder addLocalNetInfo(String localIP,
                                            String localGateway,
                                            @Nullable String primaryDns,
                                            @Nullable String secondaryDns) {
        item.localIP = localIP;
        item.localGateway = localGateway;
        // The DNS list is rebuilt on every call, and null servers are skipped, so it holds zero,
        // one or two entries.
        item.localDNSServerList = new ArrayList<>();
        if (primaryDns != null) {
            item.localDNSServerList.add(primaryDns);
        }
        if (secondaryDns != null) {
            item.localDNSServerList.add(secondaryDns);
        }
        return this;
    }

    @Override
    public DiagnoseRecorder addRemoteIpList(List<String> remoteIpList, long duration) {
        // Stores the caller's list itself, together with the time spent resolving the remote IPs.
        item.targetIpList = remoteIpList;
        item.targetIpParseTime = duration;
        return this;
    }

    /**
     * Returns the live item, so later add calls still change what earlier receivers hold.
     */
    public YXNetDiagnoseItem getItem() {
        return item;
    }

    @Override
    public DiagnoseRecorder addDnsResult(String log) {
        item.dnsResult = log;
        return this;
    }

    @Override
    public DiagnoseRecorder addPingLog(String log) {
        item.targetPingResult = log;
        return this;
    }

    @Override
    public DiagnoseRecorder addReason(String reason) {
        item.reason = reason;
        return this;
    }

    @Override
    public DiagnoseRecorder addRefPingLog(String log) {
        item.publicPingResult = log;
        return this;
    }

    @Override
    public DiagnoseRecorder addTraceRouteLog(String log) {
        item.traceRouteResult = log;
        return this;
    }
}
