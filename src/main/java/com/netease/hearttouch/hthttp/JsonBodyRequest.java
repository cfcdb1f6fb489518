/*
 * Volley string request that sends a map as a JSON body. One static RequestHandler adds headers to
 * every outgoing request and sees every raw network response before it is decoded to a string.
 * With the six-argument constructor, the same map serves as both the query parameter map and the
 * JSON body.
 */
package com.netease.hearttouch.hthttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.netease.volley.AuthFailureError;
import com.netease.volley.NetworkResponse;
import com.netease.volley.Response;
import com.netease.volley.toolbox.StringRequest;

import app.apm.sdk.core.util.DebugLog;
import java.util.HashMap;
import java.util.Map;

/**
 * json request.
 */
public class JsonBodyRequest extends StringRequest {
    private Map<String, Object> mBodyMap;

    private Map mQueryMap  = new HashMap<String, String>();
    private Map mHeadMap;

    public static final String EXPIRES_KEY = "Expires";
    public static final String SESSION_ID_KEY = "sessionId";

    /**
     * Shared by all instances and read on each getHeaders and parseNetworkResponse call, so it
     * should be set before requests are sent.
     */
    private static  RequestHandler sRequestHandler;


    public static void setRequestHandler(RequestHandler requestHandler) {
        sRequestHandler = requestHandler;
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        // An empty or missing body map sends no body, and a serialization failure is logged and
        // also sends none.
        if (mBodyMap != null && mBodyMap.size() > 0) {
            try {
                return (JSON.toJSONString(mBodyMap,SerializerFeature.WriteNullStringAsEmpty)).getBytes(getParamsEncoding());
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.error("ModelFastJsonRequest getBody : " + e.toString());
                return null;
            }
        } else {
            return null;
        }
    }

    public Map<String, String> createEmptyParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Without a header map the base class's headers are used. The handler edits the chosen map
        // in place, so its changes land in the caller's header map and are applied again on every
        // call.
        Map headMap = mHeadMap == null ? super.getHeaders() : mHeadMap;

        if (sRequestHandler != null) {
            sRequestHandler.applyHeaders(headMap);
        }

        return headMap;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return mQueryMap == null ? super.getParams() : mQueryMap;
    }

    @Override
    public String getBodyContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        if (sRequestHandler != null) {
            // The handler sees the raw response before the base class turns it into a string.
            sRequestHandler.onNetworkResponse(this, response);
        }
        return super.parseNetworkResponse(response);
    }

    public JsonBodyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }


    public Map<String, Object> getBodyMap() {
        return mBodyMap;
    }

    public Map<String, String> getHeadMap() {
        return mHeadMap;
    }

    public Map<String, String> getQueryMap() {
        return mQueryMap;
    }

    /**
     * queryMap may be null. In that case getParams falls back to the base class and the body is an
     * empty map, so getBody returns null.
     */
    public JsonBodyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map queryMap, Map headMap) {
        super(method, url, listener, errorListener);
        this.mQueryMap = queryMap;
        this.mHeadMap = headMap;
        // the passed map also serves as the json body
        mBodyMap = queryMap == null ? new HashMap<String, Object>() : queryMap;
    }
}
