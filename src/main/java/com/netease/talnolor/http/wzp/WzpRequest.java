/*
 * Builds a request whose parameters travel in WZP extension headers rather than in ordinary HTTP
 * headers. The constructor stores the query, header and body maps. prepare adds an ABT-INFO entry
 * to the header map. addExtraHeader then writes the URL, the JSON of the query map, the JSON of
 * the header map with cookies attached, a version and the trace id onto a WZPUnit. The body is the
 * JSON of the body map, built on first read and cached. The header map is shared state, so an
 * entry put into it after addExtraHeader runs is not in the serialized header.
 */
package com.netease.talnolor.http.wzp;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.JsonBodyRequest;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.volley.NetworkResponse;
import com.netease.volley.Response;
import com.netease.yanxuan.abtest2.model.AbtExperimentVO;

import app.config.AppEnvironment;
import app.network.CookieUtils;
import app.util.JsonUtil;
import abtest.AbtConfigHolder;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WzpRequest extends JsonBodyRequest implements WzpRequestInfo {
    private int mServiceId;			//服务端提供的服务id
    private int mAppId;				//服务端提供的app id
    protected byte[]               mBody       = null;
    protected Map<String, String>  mHeadMap;
    protected Map<String, Object>  mBodyMap;
    protected Map<String, String>  mQueryMap;
    //apm 用
    protected Map<String, String>  mApmTraceMap;
    protected String               mTraceId;

    public WzpRequest(int method, int appId, int serviceId, String url,
                      Response.Listener<String> listener, Response.ErrorListener errorListener,
                      Map<String,String> queryMap, Map<String, String> headMap, Map<String, Object> bodyMap, String traceId) {
        super(method, url, listener, errorListener);
        this.mAppId = appId;
        this.mServiceId = serviceId;
        // Null maps become empty maps, so later size() and JSON calls never see null.
        this.mQueryMap = queryMap == null ? new HashMap<String, String>() : queryMap;
        this.mHeadMap = headMap == null ? new HashMap<String, String>() : headMap;
        this.mBodyMap = bodyMap == null ?  new HashMap<String, Object>() : bodyMap;
        mTraceId = traceId;
        mApmTraceMap = new HashMap<>();
    }

    @Override
    public int getServiceId() {
        return mServiceId;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // A fresh empty map on each call, so mHeadMap is never sent as plain HTTP headers; its
        // content reaches the server only through the http-head extension header.
        return new HashMap<>();
    }

    public int getRequestType() {
        return 5;
    }

    @Override
    public byte[] getContenteAsBytes() {
        // The body is serialized once and cached, so changes to mBodyMap after the first read are
        // not reflected. An empty map leaves mBody null, and getContentLength then returns 0.
        if (mBody == null && mBodyMap.size() != 0) {
            mBody = JSON.toJSONBytes(mBodyMap);
        }
        return mBody;
    }

    @Override
    public int getContentLength() {
        byte[] contents = getContenteAsBytes();
        return (contents != null) ? contents.length : 0;
    }

    @Override
    public InputStream getContentAsStream() {
        return null;
    }

    @Override
    public String getCacheKey() {
        // Appends the body map when it is non-empty and the query map otherwise, so the same URL
        // with different parameters gets a different key. For example, with body {a=1} the key is
        // the base key followed by "{a=1}".
        return super.getCacheKey() + (mBodyMap.size() > 0 ? mBodyMap.toString() : mQueryMap.toString()) ;
    }

    @Override
    public int getAppId() {
        return mAppId;
    }

    @Override
    public Map<String, String> getQueryMap() {
        return mQueryMap;
    }

    @Override
    public Map<String, String> getHeadMap() {
        return mHeadMap;
    }

    @Override
    public Map<String, Object> getBodyMap() {
        return mBodyMap;
    }

    public Map<String, String> getApmTraceMap() {
        return mApmTraceMap;
    }

    @Override
    public String getTraceId(){
        return mTraceId;
    }

    /**
     * @param response The parsed response returned by
     *                 {@link #parseNetworkResponse(com.netease.volley.NetworkResponse)}.
     */
    @Override
    public void deliverResponse(String response) {
        super.deliverResponse(response);
    }

    @Override
    public void deliverResponse(Response<String> response) {
        super.deliverResponse(response);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }

    /**
     * 添加轻量级协议头信息
     *
     * @param unit 待填充的WzpUnit
     */
    @Override
    public void addExtraHeader(WZPUnit unit) {
        // Only in debug builds: the first value of extension header 20 on the unit is copied into
        // the APM trace map, keyed by its name, and only when that value is a String.
        if (AppEnvironment.isDebugBuild()) {
            WZPExtraHeader wzpExtraHeader = unit.getExtraHeader(20);
            if (wzpExtraHeader != null && !wzpExtraHeader.isEmpty()) {
                if (wzpExtraHeader.getValue(0) instanceof String) {
                    mApmTraceMap.put(wzpExtraHeader.getName(), (String) wzpExtraHeader.getValue(0));
                }
            }
        }
        /**第二个参数是该value对应的key的名字**/
        //action(固定值，不修改)
        String url = getUrl();
        // A null URL becomes an empty string, so the action header then carries zero bytes.
        if (url == null) {
            url = "";
        }
        WZPExtraHeader srvTypeHeader = new WZPExtraHeader(256, "action");
        srvTypeHeader.addValue(url.getBytes(StringUtils.CHARSET_UTF8));
        unit.addExtraHeader(srvTypeHeader);

        //后端字段(固定值，不修改)
        String jsonParam = JSON.toJSONString(mQueryMap);
        WZPExtraHeader operationHeader = new WZPExtraHeader(258, "params");
        operationHeader.addValue(jsonParam.getBytes(StringUtils.CHARSET_UTF8));
        unit.addExtraHeader(operationHeader);

        //HttpHead 放在扩展头
        CookieUtils.attachCookies(mHeadMap);

        String httpHeadParam = JSON.toJSONString(mHeadMap);
        WZPExtraHeader httpHeadHeader = new WZPExtraHeader(259, "http-head");
        httpHeadHeader.addValue(httpHeadParam.getBytes(StringUtils.CHARSET_UTF8));
        unit.addExtraHeader(httpHeadHeader);

        //version
        WZPExtraHeader wzpVersion = new WZPExtraHeader(263, "version");
        // The version is the int 1 turned into bytes.
        wzpVersion.addValue(ByteUtils.intToBytes(1));
        unit.addExtraHeader(wzpVersion);

        //traceId
        WZPExtraHeader traceIdHeader = new WZPExtraHeader(WZPCommEHCode.TRACE_ID, mTraceId);
        unit.addExtraHeader(traceIdHeader);
    }

    public final void putAbtInfoHeader() {
        List<AbtExperimentVO> abtExperimentVOs = AbtConfigHolder.getInstance().findByPath(getOriginUrl());
        mHeadMap.put("ABT-INFO", JsonUtil.toJsonString(abtExperimentVOs, true));
    }

    @Override
    public void prepare() {
        // The superclass is prepared first, then ABT-INFO is added. It reaches the server only if
        // addExtraHeader runs after prepare, because addExtraHeader is what serializes the header
        // map.
        super.prepare();
        putAbtInfoHeader();
    }


}
