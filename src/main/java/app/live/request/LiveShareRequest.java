/*
 * Reports a share with method 1, so liveId is the only body field, and getModelClass stays null.
 */
package app.live.request;

public class LiveShareRequest extends LiveBaseRequest {

    public LiveShareRequest(long id) {
        super(id);
        mHeaderMap.put("Content-Type", "application/json;");
    }

    @Override
    public String getApi() {
        return "/xhr/live/eventStream/share.json";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
