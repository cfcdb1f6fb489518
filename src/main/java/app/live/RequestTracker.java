/*
 * Keeps a set of the string requests passed to track, ignoring null and storing equal requests
 * once.
 */
package app.live;

import com.netease.volley.Request;

import java.util.HashSet;
import java.util.Set;

/**
 * 请求跟踪器，用于管理和保存请求列表。
 */
public final class RequestTracker {

    public final Set<Request<String>> requests = new HashSet<>();

    /**
     * 跟踪一个新的请求。
     *
     * @param request 需要跟踪的请求对象，为 null 时忽略。
     */
    public void track(Request<String> request) {
        if (request != null) {
            requests.add(request);
        }
    }

}
