/*
 * Posts a product click to the event stream, with liveId and the itemId string in a JSON body,
 * because the type is 1.
 */
package live.request;

/**
 * 商品点击推流消息
 */
public class ClickItemRequest extends BaseLiveRequest {

    public ClickItemRequest(long liveId, long itemId) {
        super(liveId);
        headers.put("Content-Type", "application/json;");
        bodyParams.put("itemId", String.valueOf(itemId));
    }

    @Override
    public String buildUrl() {
        return "/xhr/live/eventStream/clickItem.json";
    }

    @Override
    public int getRequestType() {
        return 1;
    }
}
