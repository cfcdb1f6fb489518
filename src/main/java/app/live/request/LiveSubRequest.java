/*
 * Sends only the live id as a query parameter, under the default method 0, with no reply model.
 */
package app.live.request;

public class LiveSubRequest extends LiveBaseRequest {

    public LiveSubRequest(long id) {
        super(id);
    }

    @Override
    public String getApi() {
        return "/xhr/live/sub.json";
    }
}
