/*
 * Builds the recommendation-feed TAC request used by IndexRecommendLoader. A tabId above 0 selects
 * v3, which puts the parameters in the body, adds tabId and sets flags to 1. Otherwise the v2 form
 * puts them in the query string and sets flags to 0. Responses are parsed as IndexTacRcmdRetVO.
 */
package app.tangram.tac.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.volley.Request;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRcmdRetVO;
import com.tmall.wireless.tangram.TangramEngine;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.http.request.ResponseCallback;
import app.tangram.parser.IndexDataLoader;
import app.util3.JsonUtil;

import java.util.Map;

/**
 * 首页推荐数据
 */
public class RcmdTacRequest extends BaseWzpRequestTask {
    public IndexDataLoader engineHelper;
    /**
     * Decided once in the constructor and read again by buildUrl, so the parameters and the
     * endpoint always agree.
     */
    public boolean useV3 = false;

    /**
     * @param retainField 要透传的数据
     * @param idStr       拼接的ids
     * @param pageNo      页码
     */
    public RcmdTacRequest(Map<String, Object> retainField, @Nullable String idStr,
                          int pageNo, int tabId, TangramEngine engine) {
        // IndexRecommendLoader passes its source here, so source 0 means v2.
        useV3 = tabId > 0;

        if (useV3) {
            // The whole retained map is serialized to one JSON string with toJsonWithBigInteger;
            // an empty map is still sent.
            bodyParams.put("retainField", JsonUtil.toJsonWithBigInteger(retainField));
            // Numbers are sent as strings in both forms.
            bodyParams.put("pageNo", String.valueOf(pageNo));
            // A null or empty idStr is omitted, which is the case for a first page.
            if (idStr != null && !TextUtils.isEmpty(idStr)) {
                bodyParams.put("idStr", idStr);
            }
            bodyParams.put("tabId", String.valueOf(tabId));
            flags = 1;
        } else {
            // Same fields as v3 except tabId, sent as query parameters.
            queryParams.put("retainField", JsonUtil.toJsonWithBigInteger(retainField));
            queryParams.put("pageNo", String.valueOf(pageNo));
            if (idStr != null && !TextUtils.isEmpty(idStr)) {
                queryParams.put("idStr", idStr);
            }
            flags = 0;
        }
        headers.put("Content-Type", "application/json");
        engineHelper = new IndexDataLoader(engine);
        setPriority(Request.Priority.HIGH);
    }

    @Override
    public String buildUrl() {
        if (useV3) {
            return "/api/tac/execute/v3/rcmd.json";
        } else {
            return "/api/tac/execute/v2/rcmd.json";
        }
    }

    @Override
    public boolean isStreaming() {
        return true;
    }

    @Override
    public Class getModelClass() {
        return IndexTacRcmdRetVO.class;
    }

    @Override
    public Request<String> query(ResponseCallback callback) {
        return super.query(callback, engineHelper);
    }
}
