/*
 * Request for the tac recommendation endpoint. It carries retainFields serialized to one JSON
 * string, page number and tab id as strings, and an optional idStr. It sends a JSON content type
 * at high priority and parses the response with ResponseParser2. Like TacIndexRequest, it forces
 * native cache use and declares a strong A/B test dependency.
 */
package tac;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.netease.yanxuan.tangram.extend.dataparser.ResponseParser2;

import app.util.JsonUtil;

import java.util.Map;

/**
 * tac接口
 */
public class TacRcmdRequest extends BaseWzpCommonRequestTask {


    public ResponseParser2 dataParser;

    public TacRcmdRequest(Map<String, Object> retainFields, @Nullable String idStr, int pageNo, int whichTab) {
        super();
        // retainFields is sent as a single serialized string, not as a nested object.
        mBodyMap.put("retainField", JsonUtil.toJsonSafe(retainFields));
        // Numbers go into the body as strings, so pageNo 2 is sent as "2", and tabId likewise.
        mBodyMap.put("pageNo", String.valueOf(pageNo));

        // idStr is omitted from the body when null or empty.
        if (idStr != null && !TextUtils.isEmpty(idStr)) {
            mBodyMap.put("idStr", idStr);
        }
        mBodyMap.put("tabId", String.valueOf(whichTab));

        mMethod = 1;
        mHeaderMap.put("Content-Type", "application/json");
        dataParser = new ResponseParser2();
        setPriority(Request.Priority.HIGH);
    }

    @Override
    public String getApi() {
        return "/api/tac/execute/v3/rcmd.json";
    }

    @Override
    public Class getModelClass() {
        return IndexTacRcmdRetVO.class;
    }

    @Override
    public boolean isApiStrongDependOnABTest() {
        return true;
    }

    @Override
    public Request<String> query(HttpCallback callback) {
        // Passes dataParser so that responses are parsed by ResponseParser2.
        return super.query(callback, dataParser);
    }

    @Override
    public boolean shouldForceNativeCache() {
        return true;
    }
}
