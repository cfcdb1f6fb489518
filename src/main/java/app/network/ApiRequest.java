/*
 * Request that carries its own base URL, API path and response model class. The RequestSpec
 * setters fill these fields and the inherited method, body, query and header maps. toRequest then
 * builds a Volley request through the parent's query or queryArray.
 */
package app.network;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hthttp.QueryRequest;
import com.netease.volley.Request;

import java.util.Map;

import app.retrofit.request.RequestSpec;

/**
 * 支持多baseurl接口
 */
public class ApiRequest<T> extends QueryRequest implements RequestSpec<T> {

    /**
     * Set through setUrl. When it starts with "http" it replaces the parent's URL in getUrl; the
     * empty default leaves the parent's URL in use.
     */
    public String baseUrl = "";

    public String api = "";

    public Class modelClass = null;

    public ApiRequest() {
        super(0);
    }

    @Override
    public String getUrl() {
        if (baseUrl.toLowerCase().startsWith("http")) {
            return baseUrl;
        }
        return super.getUrl();
    }

    @Override
    public void setUrl(String url) {
        this.baseUrl = url;
    }

    @Override
    public String getApi() {
        return api;
    }

    @Override
    public Class getModelClass() {
        return modelClass;
    }

    @Override
    public void setBodyFields(Map<String, Object> params) {
        // putAll merges into what is already there, so repeated calls add up and a repeated key
        // keeps the last value. The query and header setters below behave the same way.
        this.mBodyMap.putAll(params);
    }

    @Override
    public void setQueryParams(Map<String, String> params) {
        this.mQueryParamsMap.putAll(params);
    }

    @Override
    public void setResponseClass(Class response) {
        this.modelClass = response;
    }

    @Override
    public void setMethod(int method) {
        this.mMethod = method;
    }

    @Override
    public void setApi(String api) {
        this.api = api;
    }

    @Override
    public void setHeaders(Map<String, String> params) {
        this.mHeaderMap.putAll(params);
    }

    @Override
    public Request<String> toRequest(HttpCallback callback, boolean isArray) {
        // isArray chooses between the parent's array query and its single query. Both are given
        // the same callback.
        if (isArray) {
            return queryArray(callback);
        }
        return query(callback);
    }
}
