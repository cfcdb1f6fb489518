// Stand-in for the HTTPDNS SDK's request listener: told of each answered DNS request.
package app.httpdns.client.callback;

import java.util.List;
import java.util.Map;

public interface RequestListener {
    void onRequestFinished(String url, String hosts, long costTime, String body, Map<String, List<String>> ipsByHost);
}
