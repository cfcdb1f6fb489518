/*
 * Posts a share event with a JSON content type, and the body carries only liveId because the type
 * is 1.
 */
package live.request;

/**
 * 通知分享
 */
public class ShareRequest extends BaseLiveRequest {

    public ShareRequest(long liveId) {
        super(liveId);
        headers.put("Content-Type", "application/json;");

    }

    @Override
    public String buildUrl() {
        return "/xhr/live/eventStream/share.json";
    }

    @Override
    public int getRequestType() {
        return 1;
    }
}
