/*
 * Submits user feedback as query parameters: text, type, contact info, and an optional list of
 * picture URLs serialized to a JSON string. getModelClass returns null, so no response model type
 * is given.
 */
package app.api.feedback;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import util.collection.CollectionUtils2;

import java.util.List;

public class FeedbackSubmitRequest extends BaseWzpRequestTask {

    public FeedbackSubmitRequest(String content, String type, List<String> picUrls, String contactInfo) {
        queryParams.put("content", content);
        queryParams.put("type", type);
        queryParams.put("picListJson", toPicListJson(picUrls));
        queryParams.put("mobile", contactInfo);
    }

    /**
     * Wraps each URL as a picUrl object inside a picList array; two URLs a and b give
     * {"picList":[{"picUrl":"a"},{"picUrl":"b"}]}. An empty list yields an empty string rather
     * than an empty picList object.
     */
    public final String toPicListJson(List<String> picUrls) {
        if (CollectionUtils2.isCollectionEmpty(picUrls)) {
            return "";
        }
        JSONArray picListJson = new JSONArray();
        JSONObject picItem;
        for (String url : picUrls) {
            picItem = new JSONObject();
            picItem.put("picUrl", url);
            picListJson.add(picItem);
        }
        JSONObject listJson = new JSONObject();
        listJson.put("picList", picListJson);
        return listJson.toString();
    }

    @Override
    public String buildUrl() {
        return "/xhr/feedback/submit.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
