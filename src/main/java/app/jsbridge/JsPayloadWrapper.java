/*
 * Wraps a JSON result as {"code":200,"_header":{"protocol":"message"},"data":result} for
 * JsBridge.respondWrapped; a null result gives null instead of a wrapper.
 */
package app.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsPayloadWrapper {
    /**
     * 将 result 包装为带 code、_header 和 data 的消息结构
     */
    public static JSONObject wrap(JSONObject result) {
        if (result == null) {
            return null;
        }
        JSONObject header = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            header.put("protocol", "message");
            data.put("code", 200);
            data.put("_header", header);
            data.put("data", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
