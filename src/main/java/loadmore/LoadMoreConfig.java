/*
 * Holds load-more settings that fastjson serializes under the single-letter keys set by
 * @JSONField. It converts them to an org.json JSONObject by round-tripping through that string.
 * The defaults are: enabled, one column, and a module list holding one default LoadMoreData entry.
 */
package loadmore;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.netease.yanxuan.tangram.templates.customviews.TangramHTRecyclerViewLoadMoreHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadMoreConfig {
    @JSONField(name = "c")
    public List<TangramHTRecyclerViewLoadMoreHolder.LoadMoreData> modules; // 加载更多组件配置

    @JSONField(name = "a")
    public boolean enabled = true;
    @JSONField(name = "b")
    public int spanCount = 1;

    @JSONField(name = "d")
    public String containerName = "container-oneColumn";
    @JSONField(name = "e")
    public String modulesKey = "android.load.more.modules";
    @JSONField(name = "f")
    public String loadMoreKey = "android_load_more";

    public LoadMoreConfig() {
        modules = new ArrayList<>();
        modules.add(new TangramHTRecyclerViewLoadMoreHolder.LoadMoreData());
    }

    public JSONObject toJson() throws JSONException {
        // Parses the fastjson output of toString, so the keys are the annotated letters rather
        // than field names; it throws JSONException if the text cannot be parsed.
        return new JSONObject(toString());
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
