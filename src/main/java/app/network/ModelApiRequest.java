/*
 * Request task that takes the same RequestSpec settings as ApiRequest: API path, response class,
 * method, body, query and headers. It differs in two ways. setUrl ignores its argument, so the URL
 * always comes from BaseWzpCommonRequestTask. getModelClass is declared as a BaseModel subclass.
 */
package app.network;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.neimodel.BaseModel;
import com.netease.volley.Request;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.Map;

import app.retrofit.request.RequestSpec;

public class ModelApiRequest<T> extends BaseWzpCommonRequestTask implements RequestSpec<T> {

    public String api = "";

    public Class modelClass = null;

    @Override
    public void setUrl(String url) {

    }

    @Override
    public String getApi() {
        return api;
    }

    @Override
    public Class<? extends BaseModel> getModelClass() {
        // setResponseClass accepts any Class, and it is returned here under the BaseModel-bounded
        // type without a check.
        return modelClass;
    }

    @Override
    public void setBodyFields(Map<String, Object> params) {
        // Body, query and header maps are merged with putAll, so repeated calls add up and a
        // repeated key keeps its last value.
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
        // isArray picks queryArray over query, with the same callback.
        if (isArray) {
            return queryArray(callback);
        }
        return query(callback);
    }
}
