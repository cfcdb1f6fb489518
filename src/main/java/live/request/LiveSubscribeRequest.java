/*
 * Sends a subscribe operation for a live stream, with liveId in the query.
 */
package live.request;

/**
 * 操作直播预约订阅
 */
public class LiveSubscribeRequest extends BaseLiveRequest {

    public LiveSubscribeRequest(long liveId) {
        super(liveId);
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/sub.json";
    }
}
