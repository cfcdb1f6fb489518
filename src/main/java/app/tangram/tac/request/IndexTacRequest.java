/*
 * Builds the JSON-body request for the home-page TAC data, setting source, keys, personalization
 * and optional paging and retained fields. Responses are parsed as IndexTacRetVO through an
 * IndexDataLoader that wraps the given engine. queryIndex and queryIndexAlt differ only in source,
 * 0 or 1, and both build and issue the request in one step.
 */
package app.tangram.tac.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.http.request.ResponseCallback;
import app.tangram.parser.IndexDataLoader;

import com.netease.libs.neimodel.BaseModel;
import com.netease.volley.Request;
import com.netease.talnolor.tangram.domain.repository.request.IndexTacRetVO;
import com.tmall.wireless.tangram.TangramEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页TAC数据
 */
public class IndexTacRequest extends BaseWzpRequestTask {
    public IndexDataLoader engineHelper;

    /**
     * Static and read at construction, so a change affects only requests built afterwards, in
     * every caller.
     */
    public static boolean personalizedDefault = true;

    @Override
    public Class<? extends BaseModel> getModelClass() {
        return IndexTacRetVO.class;
    }

    public IndexTacRequest(int source,
                           List<String> keys,
                           String retainField,
                           @Nullable String extStr,
                           String personalizedFactor,
                           TangramEngine engine) {

        // Each request holds its own loader wrapping the engine, and query hands it to the base
        // task.
        engineHelper = new IndexDataLoader(engine);

        bodyParams.put("personalized", personalizedDefault);
        bodyParams.put("source", source);
        // A null keys list is sent as an empty list, so the keys field is always present.
        if (keys == null) {
            bodyParams.put("keys", new ArrayList<>());
        } else {
            bodyParams.put("keys", keys);
        }
        // Optional fields are added only when non-empty; null and "" are both left out.
        if (!TextUtils.isEmpty(extStr)) {
            bodyParams.put("extStr", extStr);
        }
        if (!TextUtils.isEmpty(retainField)) {
            bodyParams.put("retainField", retainField);
        }
        if (!TextUtils.isEmpty(personalizedFactor)) {
            bodyParams.put("personalizedFactor", personalizedFactor);
        }
        // The JSON content type matches the body parameters used here.
        headers.put("Content-Type", "application/json;charset=UTF-8");
        setPriority(Request.Priority.HIGH);
    }

    @Override
    public Request<String> query(ResponseCallback callback) {
        // Passing engineHelper together with the callback is what routes the response through
        // IndexDataLoader.
        return super.query(callback, engineHelper);
    }

    @Override
    public boolean isStreaming() {
        return true;
    }

    /**
     * 查询首页
     */
    public static Request queryIndex(@NonNull List<String> keys,
                                     String retainField,
                                     @Nullable String extStr,
                                     String personalizedFactor,
                                     ResponseCallback callback,
                                     TangramEngine engine
    ) {

        // Source 0, as in createRefresh in RefreshTacRequest.
        Request req = new IndexTacRequest(
                0,
                keys,
                retainField,
                extStr,
                personalizedFactor,
                engine).query(callback);
        return req;
    }

    public static Request queryIndexAlt(@NonNull List<String> keys,
                                        String retainField,
                                        @Nullable String extStr,
                                        String personalizedFactor,
                                        ResponseCallback callback,
                                        TangramEngine engine
    ) {

        // Identical to queryIndex except for source 1.
        Request req = new IndexTacRequest(
                1,
                keys,
                retainField,
                extStr,
                personalizedFactor,
                engine).query(callback);
        return req;
    }

    @Override
    public String buildUrl() {
        return "/api/tac/execute/index.json";
    }

    @Override
    public boolean isCacheable() {
        // RefreshTacRequest inherits this setting.
        return true;
    }
}
