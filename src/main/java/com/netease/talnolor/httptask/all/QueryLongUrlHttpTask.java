/*
 * Resolves a short URL to its target scheme. The constructor reduces the URL to its path and
 * stores it as the q query parameter. query() passes a SchemeResolver as the requester to the base
 * query. SchemeResolver works only on the URL it is given: a target from UrlUtils.extractTargetUrl
 * yields a Model with code 200, and no target yields code 400 with only rawString set.
 */
package com.netease.talnolor.httptask.all;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.QueryRequest;
import com.netease.libs.neimodel.BaseModel;
import com.netease.volley.Request;

import java.util.LinkedList;
import java.util.List;

import net.rentarex.ApiResponse;
import net.rentarex.HttpRequester;
import net.rentarex.ResponseCallback;
import app.router.UrlUtils;
import app.util3.CollectionUtils;

public class QueryLongUrlHttpTask extends QueryRequest {

    public static class Model extends BaseModel {
        public String scheme;
        public String rawString;
    }

    public QueryLongUrlHttpTask(String url) {
        super(0);
        List<String> paths;
        if (TextUtils.isEmpty(url)) {
            paths = new LinkedList<>();
        } else {
            Uri uri = Uri.parse(url);
            // The segments are copied into a LinkedList so the first one can be removed.
            paths = new LinkedList<>(uri.getPathSegments());
            if (TextUtils.equals(CollectionUtils.firstOrNull(paths), "a")) {
                paths.remove(0);
            }
        }
        String query = CollectionUtils.join(paths, "/");
        mQueryParamsMap.put("q", query);
    }

    @Override
    public Class getModelClass() {
        return Model.class;
    }

    @Override
    public String getApi() {
        return null;
    }

    @Override
    public String getUrl() {
        return "http://shorturl.example/urloriginal.jsp";
    }

    public static class SchemeResolver implements HttpRequester {

        /**
         * Ignores api and modelClass. Success is decided only by whether a target can be extracted
         * from url.
         */
        @Override
        public ApiResponse fetch(String url, String api, Class modelClass) {
            ApiResponse response = new ApiResponse();
            String scheme = UrlUtils.extractTargetUrl(url);
            Model model = new Model();
            model.rawString = url;
            if (scheme != null) {
                model.scheme = scheme;
                response.setData(model);
                response.setSuccess(true);
                response.setCode(200);
            } else {
                response.setSuccess(false);
                response.setData(model);
                response.setCode(400);
            }
            return response;
        }

        @Override
        public ApiResponse fetchList(String url, String api, Class modelClass) {
            return null;
        }

        /**
         * Runs fetch on the calling thread and hands the result straight to the callback.
         */
        @Override
        public void fetchAsync(String url, String api, Class modelClass, ResponseCallback callback) {
            callback.onResponse2(fetch(url, api, modelClass));
        }

        @Override
        public void fetchListAsync(String url, String api, Class modelClass, ResponseCallback callback) {

        }
    }

    @Override
    public Request<String> query(HttpCallback callback) {
        return super.query(callback, new SchemeResolver());
    }
}
