/*
 * Fills one YXNetDiagnoseItem step by step through chained setters, starting from the URL given to
 * the constructor. build returns the same item object every time, not a copy, so setters called
 * after build still change the item an earlier caller holds.
 */
package app.obnemex;

import androidx.annotation.Nullable;

import com.netease.libs.obnemex.model.YXNetDiagnoseItem;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseItemBuilder {
    public YXNetDiagnoseItem item;

    public DiagnoseItemBuilder(String url) {
        YXNetDiagnoseItem yXNetDiagnoseItem = new YXNetDiagnoseItem();
        this.item = yXNetDiagnoseItem;
        yXNetDiagnoseItem.url = url;
    }

    public DiagnoseItemBuilder setDnsResult(String dnsRet) {
        this.item.dnsResult = dnsRet;
        return this;
    }

    /**
     * Creates a fresh DNS server list on every call and skips null entries: with only dns2 given
     * the list has one element, and with neither it is empty rather than null.
     */
    public DiagnoseItemBuilder setLocalNetwork(String localIP, String gw, @Nullable String dns1, @Nullable String dns2) {
        this.item.localIP = localIP;
        this.item.localGateway = gw;
        this.item.localDNSServerList = new ArrayList();
        if (dns1 != null) {
            this.item.localDNSServerList.add(dns1);
        }
        if (dns2 != null) {
            this.item.localDNSServerList.add(dns2);
        }
        return this;
    }

    /**
     * Only the ping text is stored; targetHost is not kept on the item.
     */
    public DiagnoseItemBuilder setTargetPingResult(String targetHost, String pingRet) {
        this.item.targetPingResult = pingRet;
        return this;
    }

    public DiagnoseItemBuilder setReason(String reason) {
        this.item.reason = reason;
        return this;
    }

    public DiagnoseItemBuilder setPublicPingResult(String targetHost, String pingRet) {
        this.item.publicPingResult = pingRet;
        return this;
    }

    public DiagnoseItemBuilder setTargetIps(List<String> targetIpList, long targetIpParseTime) {
        // Stores the given list itself, so later changes to that list show up in the item.
        this.item.targetIpList = targetIpList;
        this.item.targetIpParseTime = targetIpParseTime;
        return this;
    }

    public DiagnoseItemBuilder setTraceRouteResult(String logInfo) {
        this.item.traceRouteResult = logInfo;
        return this;
    }

    public YXNetDiagnoseItem build() {
        return this.item;
    }
}
