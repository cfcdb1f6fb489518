/*
 * Volley string request that sends its body as JSON and lets one static RequestInterceptor edit
 * headers and see raw responses. The six-argument constructor takes one map for both form params
 * and the JSON body. getBody serializes that map with fastjson, and getHeaders passes the header
 * map through the interceptor. parseNetworkResponse notifies the interceptor before the standard
 * string parsing.
 */
package app.http.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.netease.volley.AuthFailureError;
import com.netease.volley.NetworkResponse;
import com.netease.volley.Response;
import com.netease.volley.toolbox.StringRequest;

import app.log.Logger2;

import java.util.HashMap;
import java.util.Map;

public class FastJsonRequest extends StringRequest {
    public static final String EXPIRES_KEY = "Expires";
    public static final String SESSION_ID_KEY = "sessionId";
    /**
     * Static, so one interceptor applies to every FastJsonRequest in the process, including
     * requests already created.
     */
    public static RequestInterceptor sRequestHandler;
    public Map mQueryMap = new HashMap();
    public Map mHeadMap;
    public Map<String, Object> mBodyMap;

    public static void setRequestHandler(RequestInterceptor handler) {
        sRequestHandler = handler;
    }

    public FastJsonRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public FastJsonRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map queryMap, Map headMap) {
        super(method, url, listener, errorListener);
        this.mQueryMap = queryMap;
        this.mHeadMap = headMap;
        Map<String, Object> qmap = queryMap;
        // The same map object serves as mQueryMap for getParams and as mBodyMap for the JSON body.
        // A null map gives an empty body map, while mQueryMap stays null and getParams falls back
        // to the superclass.
        this.mBodyMap = qmap == null ? new HashMap<>() : qmap;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // An empty or null map, or a serialization or encoding failure, yields null, so no body is
        // sent.
        if (this.mBodyMap != null && this.mBodyMap.size() > 0) {
            try {
                // WriteNullStringAsEmpty writes null String values as "" instead of null; the
                // bytes use getParamsEncoding.
                return JSON.toJSONString(this.mBodyMap, SerializerFeature.WriteNullStringAsEmpty).getBytes(getParamsEncoding());
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error("ModelFastJsonRequest getBody : " + e.toString());
            }
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The interceptor edits this map in place and the same map is returned; when mHeadMap is
        // supplied, those edits stay on the caller's map across calls.
        Map<String, String> defaultHeadMap = this.mHeadMap == null ? super.getHeaders() : this.mHeadMap;
        if (sRequestHandler != null) {
            sRequestHandler.onRequestHeaders(defaultHeadMap);
        }
        return defaultHeadMap;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return this.mQueryMap != null ? this.mQueryMap : super.getParams();
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        if (sRequestHandler != null) {
            // Called before the body is decoded, so the interceptor sees the raw status, headers
            // and bytes of each response.
            sRequestHandler.onNetworkResponse(this, response);
        }
        return super.parseNetworkResponse(response);
    }
}
