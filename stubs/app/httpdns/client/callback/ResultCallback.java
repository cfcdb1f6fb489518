// Stand-in for the HTTPDNS SDK's callback with the addresses of one host.
package app.httpdns.client.callback;

import java.util.List;

public interface ResultCallback {
    void onResult(List<String> ips);
}
