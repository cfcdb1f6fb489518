/*
 * Builds a generic WZP request whose host, url, path, response model, method, headers, body and
 * form maps, timeout and retry count all come from a Params object instead of a subclass. Callers
 * either fill a ParamsBuilder and call build(), or call the static build(), which chains every
 * setter. The constructor reads the Params once: it copies the scalar values and takes the maps by
 * reference. An empty host or url falls back to the base class value.
 */
package app.request.params;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.WzpConstants;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用参数给定的方式请求
 */

public class ParamsRequest extends BaseWzpRequestTask {

    /**
     * Used by getClassName only when non-empty; null or "" makes it return the base class result.
     */
    public String baseHost;
    /**
     * Read by getUrl; ParamsBuilder has no url setter, so this is non-null only when Params.url
     * was assigned directly.
     */
    public String url;
    public Class modelType;
    public String path;

    @Override
    public String getClassName() {
        return TextUtils.isEmpty(baseHost) ? super.getClassName() : baseHost;
    }

    @Override
    public String getUrl() {
        return TextUtils.isEmpty(url) ? super.getUrl() : url;
    }

    @Override
    public String buildUrl() {
        // Returns the path as given, which is null if Params.path was never set.
        return path;
    }

    @Override
    public Class getModelClass() {
        return modelType;
    }

    @Override
    public int getTid() {
        return super.getTid();
    }

    /**
     * Maps are assigned by reference, so later edits to the Params maps show up in this request;
     * method becomes flags and requestCode becomes maxRetries.
     */
    public ParamsRequest(Params params) {
        baseHost = Params.getHostOverride(params);
        url = Params.getUrl(params);
        path = Params.getPath(params);
        modelType = Params.getModelClass(params);

        this.flags = Params.getMethod(params);
        this.headers = Params.getHeaders(params);
        this.bodyParams = Params.getExtras(params);
        this.queryParams = Params.getFormData(params);
        this.timeoutMs = Params.getTimeout(params);
        this.maxRetries = Params.getRequestCode(params);

        // These run after every field above is set, so they see the headers map taken from params.
        addDeviceHeaders();
        addUserAgentHeader();
    }

    /**
     * 构建params，使用代码方式
     *
     * @param baseHost    指定host的情况下
     * @param path        接口路径
     * @param modelType   解析的modelType
     * @param formData    请求类型的参数
     * @param headers     指定的额外header
     * @param bodyParams  参数
     * @param timeout     超时时间
     * @param requestCode 指定的code码
     * @return 构造好的ParamsRequest
     */
    public static ParamsRequest build(String baseHost, String path, Class modelType, Map<String, String> formData, Map<String, String> headers, Map<String, Object> bodyParams, int method, int timeout, int requestCode) {
        // The builder setters skip null maps. For example, build(null, "/a.json", M.class, null,
        // null, null, 0, 5000, 137) keeps empty header, body and form maps, and getClassName falls
        // back to the base class because hostOverride is null.
        ParamsBuilder builder = new ParamsBuilder();
        return builder.setHostOverride(baseHost).setPath(path).setModelClass(modelType).setFormData(formData)
                .setHeaders(headers).setExtras(bodyParams).setMethod(method).setTimeout(timeout)
                .setRequestCode(requestCode).build();
    }

    public static class ParamsBuilder {
        /**
         * One mutable Params per builder; each setter writes into it and returns the builder so
         * calls can be chained.
         */
        public Params mParams = new Params();

        public ParamsBuilder setHostOverride(String baseHost) {
            Params.setHostOverride(mParams, baseHost);
            return this;
        }

        public ParamsBuilder setPath(String path) {
            Params.setPath(mParams, path);
            return this;
        }

        public ParamsBuilder setModelClass(Class modelType) {
            Params.setModelClass(mParams, modelType);
            return this;
        }

        public ParamsBuilder setMethod(int method) {
            Params.setMethod(mParams, method);
            return this;
        }

        public ParamsBuilder setHeaders(Map<String, String> headers) {
            // A null map leaves the default empty HashMap in place instead of storing null.
            if (headers != null) {
                Params.setHeaders(mParams, headers);
            }
            return this;
        }

        public ParamsBuilder setExtras(Map<String, Object> bodyParams) {
            if (bodyParams != null) {
                Params.setExtras(mParams, bodyParams);
            }
            return this;
        }

        public ParamsBuilder setFormData(Map<String, String> formData) {
            if (formData != null) {
                Params.setFormData(mParams, formData);
            }
            return this;
        }

        public ParamsBuilder setTimeout(int timeout) {
            Params.setTimeout(mParams, timeout);
            return this;
        }

        public ParamsBuilder setRequestCode(int requestCode) {
            Params.setRequestCode(mParams, requestCode);
            return this;
        }

        /**
         * Each call wraps the same Params, so two requests built from one builder share its
         * header, body and form maps.
         */
        public ParamsRequest build() {
            return new ParamsRequest(mParams);
        }
    }

    /**
     * Defaults: method 0, empty maps, timeout from WzpConstants.getWzpVersion() and
     * requestCode 137, the same as MultipartUploadRequest.
     */
    public static class Params {
        // 可在创建时指定全局的host
        public String hostOverride;
        // 优先级最高，直接使用的url，可直接指定地址，不使用基础host。
        public String url;
        // 在指定了host情况下使用的接口地址
        public String path;
        // 解析的modelClass
        public Class modelClass;

        /**
         * Copied to the request's flags; it stays 0 unless setMethod was called.
         */
        public int method =0;
        // 头部
        public Map<String, String> headers = new HashMap<>();
        // 附加的extras
        public Map<String, Object> extras = new HashMap<>();
        /**
         * Becomes the request's queryParams.
         */
        public Map<String, String> formData = new HashMap<>();

        public int timeout = WzpConstants.getWzpVersion();
        public int requestCode = 137;

        /**
         * These static accessors take the instance as their argument and throw
         * NullPointerException for a null params. Setters return the value they set, not the Params.
         */
        public static String getHostOverride(Params params) {
            return params.hostOverride;
        }

        public static String setHostOverride(Params params, String hostOverride) {
            params.hostOverride = hostOverride;
            return hostOverride;
        }

        public static String getUrl(Params params) {
            return params.url;
        }

        public static String getPath(Params params) {
            return params.path;
        }

        public static String setPath(Params params, String path) {
            params.path = path;
            return path;
        }

        public static Class getModelClass(Params params) {
            return params.modelClass;
        }

        public static Class setModelClass(Params params, Class modelClass) {
            params.modelClass = modelClass;
            return modelClass;
        }

        public static int getMethod(Params params) {
            return params.method;
        }

        public static int setMethod(Params params, int method) {
            params.method = method;
            return method;
        }

        public static Map getHeaders(Params params) {
            return params.headers;
        }

        /**
         * Stores the given map itself; because the Map type is raw, the key and value types are
         * not checked here.
         */
        public static Map setHeaders(Params params, Map headers) {
            params.headers = headers;
            return headers;
        }

        public static Map getExtras(Params params) {
            return params.extras;
        }

        public static Map setExtras(Params params, Map extras) {
            params.extras = extras;
            return extras;
        }

        public static Map getFormData(Params params) {
            return params.formData;
        }

        public static Map setFormData(Params params, Map formData) {
            params.formData = formData;
            return formData;
        }

        public static int getTimeout(Params params) {
            return params.timeout;
        }

        public static int setTimeout(Params params, int timeout) {
            params.timeout = timeout;
            return timeout;
        }

        public static int getRequestCode(Params params) {
            return params.requestCode;
        }

        public static int setRequestCode(Params params, int requestCode) {
            params.requestCode = requestCode;
            return requestCode;
        }
    }
}
