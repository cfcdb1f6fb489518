/*
 * Holds a list of load-more entries and serializes itself to JSON text with fastjson, which
 * toJSONObject turns into an org.json JSONObject.
 */
package tangram.model;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.tangram.templates.customviews.TangramHTRecyclerViewLoadMoreHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadMoreDataList {
    // 字段名即序列化后JSON中的key
    public List<TangramHTRecyclerViewLoadMoreHolder.LoadMoreData> a;

    public LoadMoreDataList() {
        // Always starts with one default LoadMoreData entry.
        a = new ArrayList<>();
        a.add(new TangramHTRecyclerViewLoadMoreHolder.LoadMoreData());
    }

    public JSONObject toJSONObject() throws JSONException {
        // Parses the fastjson text from toString, so the keys and values follow fastjson's field
        // mapping, and any parse failure surfaces as JSONException.
        return new JSONObject(this.toString());
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
