/*
 * Posts a like count as a JSON body. The count is sent as a string, and liveId also goes into the
 * body because the type is 1.
 */
package live.request;

/**
 * 点赞直播消息推流
 */
public class LikeRequest extends BaseLiveRequest {

    public LikeRequest(long liveId, int count) {
        super(liveId);
        headers.put("Content-Type", "application/json;");
        bodyParams.put("count", String.valueOf(count));
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/eventStream/like.json";
    }

    @Override
    public int getRequestType() {
        return 1;
    }
}
