/*
 * Builds a method-1 request that reports an item click: the live id and the itemId, as a string,
 * both go in the body, and getModelClass stays null.
 */
package app.live.request;

public class ClickItemRequest extends LiveBaseRequest {

    public ClickItemRequest(long id, long itemId) {
        super(id);
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("itemId", String.valueOf(itemId));
    }

    @Override
    public String getApi() {
        return "/xhr/live/eventStream/clickItem.json";
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
