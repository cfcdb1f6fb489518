/*
 * Collects requests into a set; a null request is ignored.
 */
package live.player.events;

import com.netease.volley.Request;

import java.util.HashSet;
import java.util.Set;

public final class RequestTracker {
    public final Set<Request<String>> requests = new HashSet<>();

    public void track(Request<String> request) {
        if (request != null) {
            requests.add(request);
        }
    }
}
