/*
 * Request task for the feedback submit API. The constructor puts content, type, mobile and a JSON
 * list of picture URLs into the inherited mQueryParamsMap. getModelClass returns null, so no model
 * class is given for the response.
 */
package feedback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import app.util3.CollectionUtils;

import java.util.List;

public class FeedbackSubmitTask extends BaseWzpCommonRequestTask {

    public FeedbackSubmitTask(String content, String type, List<String> picUrlList, String mobile) {
        mQueryParamsMap.put("content", content);
        mQueryParamsMap.put("type", type);
        mQueryParamsMap.put("picListJson", buildPicListJson(picUrlList));
        mQueryParamsMap.put("mobile", mobile);
    }

    @Override
    public Class getModelClass() {
        return null;
    }

    @Override
    public String getApi() {
        return "/xhr/feedback/submit.json";
    }

    public final String buildPicListJson(List<String> picUrlList) {
        // An empty list yields "". Otherwise ["a", "b"] becomes
        // {"picList":[{"picUrl":"a"},{"picUrl":"b"}]}, keeping the list order.
        if (!CollectionUtils.isEmpty(picUrlList)) {
            JSONArray array = new JSONArray();
            for (String picUrl : picUrlList) {
                JSONObject item = new JSONObject();
                String key = "picUrl";
                item.put(key, picUrl);
                array.add(item);
            }
            JSONObject root = new JSONObject();
            root.put("picList", array);
            return root.toString();
        }
        return "";
    }
}
