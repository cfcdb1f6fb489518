/*
 * Keeps one-shot responses keyed by request id and builds an http URL for the inspector from the
 * session host and the subclass's port. storeResponse saves the pair's second value, or the first
 * when the second is null. resolve removes the entry as it reads it, so each stored response is
 * handed out at most once and a second lookup returns null.
 */
package app.debug.inspector;

import app.debug.core.DebugContext;
import app.serverconfig.NamePair;
import model.RequestInfo;
import resolver.ResponseResolver;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractInspectorServer implements ResponseResolver {
    public ConcurrentHashMap<String, String> pendingResponses = new ConcurrentHashMap<>();

    public final String buildUrl() {
        if (!this.isServerRunning()) {
            return null;
        } else {
            String host = DebugContext.instance.getSession().getHost();
            if (host != null) {
                // 含 ":" 的地址不生成 url
                if (host.contains(":")) {
                    return null;
                } else {
                    return "http://" + host + ":" + this.getPort();
                }
            } else {
                return null;
            }
        }
    }

    public void storeResponse(RequestInfo key, NamePair pair) {
        String response;
        if (pair.getSecond() == null) {
            String first = pair.getFirst();
            response = first;
        } else {
            response = pair.getSecond();
        }

        this.pendingResponses.put(key.requestId, response);
    }

    @Override
    public String resolve(String key) {
        String response;
        if (this.pendingResponses != null) {
            response = this.pendingResponses.remove(key);
        } else {
            response = null;
        }

        return response;
    }

    public abstract int getPort();

    public abstract boolean isServerRunning();
}
