/*
 * Sends a like count with method 1: liveId and the count, as a string, go in the body, and
 * getModelClass stays null.
 */
package app.live.request;

public class LiveLikeRequest extends LiveBaseRequest {

    public LiveLikeRequest(long id, int count) {
        super(id);
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("count", String.valueOf(count));
    }

    @Override
    public String getApi() {
        return "/xhr/live/eventStream/like.json";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
