// Stand-in for the HTTPDNS SDK's callback with the records of several hosts.
package app.httpdns.client.callback;

import java.util.List;

import sdk.net.dns.model.DnsRecord;

public interface ResolveCallback {
    void onResolved(List<DnsRecord> records);
}
