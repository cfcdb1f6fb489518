/*
 * Volley multipart string request that also carries the WZP routing data: app id, service id,
 * trace id and a timeout. Its body is built once from the multipart entity and cached, and the
 * content length is that cached body's size. When extra headers are requested, addExtraHeader goes
 * through WzpAspect's around advice. The advice's closure calls addExtraHeaders, which attaches
 * the URL, the query map, the HTTP headers with cookies and a form-data version to the WZP unit.
 */
package com.netease.talnolor.http.wzp.multipart;

import com.alibaba.fastjson.JSON;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.volley.Response;
import com.netease.talnolor.http.wzp.WzpRequestInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import com.netease.caesarapm.android.aop.WzpAspect;
import app.multipart.StringMultipartRequest;
import app.network.CookieUtils;

/**
 * 基于Multipart的文件上传, 通过WZP协议发送
 */
public class WzpMultiPartStringRequest extends StringMultipartRequest implements WzpRequestInfo {

    private static final int DEFAULT_TIME_OUT = 30;
    /**
     * The constructor replaces a non-positive value with DEFAULT_TIME_OUT.
     */
    private int mTimeout = 0;
    private String mTraceId;

    private int mServiceId;
    private int mAppId;
    /**
     * This class never adds entries, so the params header carries the JSON of an empty map, {}.
     */
    private Map mQueryMap = new HashMap();
    /**
     * Holds the entries of the headers given at construction; addExtraHeaders adds cookies to it.
     */
    private Map<String, String> mHeadMap = new HashMap<>();

    /**
     * Filled lazily by getContenteAsBytes and then reused, so later calls such as getContentLength
     * do not serialize the body again.
     */
    protected byte[] mBody = null;

    public WzpMultiPartStringRequest(String url, Map<String, String> headers, int appId, int serviceId, Response.Listener<String> listener,
                                     Response.ErrorListener errorListener, String traceId, int timeout) {
        super(url, listener, errorListener);
        mAppId = appId;
        mServiceId = serviceId;
        if (headers != null) {
            mHeadMap.putAll(headers);
        }
        // Non-positive timeouts fall back to 30, for example the 0 an empty part list produces.
        mTimeout = timeout > 0 ? timeout : DEFAULT_TIME_OUT;
        mTraceId = traceId;
    }

    public WzpMultiPartStringRequest(String url, Map<String, String> headers, int appId, int serviceId, Response.Listener<String> listener,
                                     Response.ErrorListener errorListener, String traceId) {
        this(url, headers, appId, serviceId, listener, errorListener, traceId, DEFAULT_TIME_OUT);
    }

    @Override
    public String getTraceId() {
        return mTraceId;
    }

    /**
     * 获得HTTP Content-Length
     */
    @Override
    public int getContentLength() {
        // Reads through getContenteAsBytes, so asking for the length first also builds and caches
        // the body; with no body the length is 0.
        byte[] body = getContenteAsBytes();
        return body != null ? body.length : 0;
    }

    @Override
    public InputStream getContentAsStream() {
        // Returns null, so the body is only available as a byte array.
        return null;
    }

    /**
     * 添加WZP协议头部:
     * action
     * params
     * http-head
     * version
     */
    @Override
    public void addExtraHeader(WZPUnit wzpUnit) {
        try {
            // Routes the call through WzpAspect's extra-header around advice. The header work itself
            // happens in addExtraHeaders, reached through WzpMultiPartHeaderInvocation.
            JoinPoint joinPoint = Factory.makeJP(addExtraHeaderStaticPart, this, this, wzpUnit);
            WzpAspect aspect = WzpAspect.aspectOf();
            Object[] args = {this, wzpUnit, joinPoint};
            // linkClosureAndJoinPoint ties the closure to the join point before the advice
            // receives it.
            aspect.aroundExtraHeader(new WzpMultiPartHeaderInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, even
            // though addExtraHeader declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public static final void addExtraHeaders(WzpMultiPartStringRequest obj, WZPUnit wzpUnit, JoinPoint joinPoint) {
        //url
        final String url = obj.getUrl();
        final WZPExtraHeader actionHeader = new WZPExtraHeader(256, "action");
        // A null URL is sent as an empty action value rather than causing a failure.
        actionHeader.addValue((url == null ? "" : url).getBytes(StringUtils.CHARSET_UTF8));
        wzpUnit.addExtraHeader(actionHeader);

        //query params
        final String paramListStr = JSON.toJSONString(obj.mQueryMap);
        final WZPExtraHeader valueHeader = new WZPExtraHeader(258, "params");
        valueHeader.addValue(paramListStr.getBytes(StringUtils.CHARSET_UTF8));
        wzpUnit.addExtraHeader(valueHeader);

        //在这里添加合协需要的cookie
        CookieUtils.attachCookies(obj.mHeadMap);

        //http-header
        final String headerStr = JSON.toJSONString(obj.getHttpHeaders());
        final WZPExtraHeader headerHeader = new WZPExtraHeader(259, "http-head");
        headerHeader.addValue(headerStr.getBytes(StringUtils.CHARSET_UTF8));
        wzpUnit.addExtraHeader(headerHeader);

        //添加form-data的版本号
        WZPExtraHeader version = new WZPExtraHeader(263, "version");
        int formDataV = 1;
        // The version is written as the raw int bytes from ByteUtils, not as UTF-8 text like the
        // other headers.
        version.addValue(ByteUtils.intToBytes(formDataV));
        wzpUnit.addExtraHeader(version);
    }

    @Override
    public byte[] getContenteAsBytes() {
        // While there is no multipart entity the cache stays null, and each later call tries
        // again.
        if (mBody == null && getMultipartEntity() != null) {
            mBody = getBody();
        }
        return mBody;
    }

    @Override
    public int getServiceId() {
        return mServiceId;
    }

    public int getTimeout() {
        return mTimeout;
    }

    @Override
    public int getAppId() {
        return mAppId;
    }

    public final Map<String, String> getHttpHeaders() {
        Map<String, String> m = new HashMap<>();
        if (mHeadMap != null)
            m.putAll(mHeadMap);
        // Put last, so it replaces any Content-Type copied from mHeadMap with the multipart body
        // type.
        m.put("Content-Type", getBodyContentType());
        return m;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("WzpMultiPartStringRequest.java", WzpMultiPartStringRequest.class);
        // Builds the static join point for addExtraHeader's execution, which addExtraHeader passes
        // to Factory.makeJP on every call.
        addExtraHeaderStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addExtraHeader", "com.netease.talnolor.http.wzp.multipart.WzpMultiPartStringRequest", "com.netease.mail.wzp.entity.WZPUnit", "unit", "", "void"), 74);
    }

    /**
     * Declared without an initializer, so the value set by the static block below is not
     * overwritten.
     */
    private static JoinPoint.StaticPart addExtraHeaderStaticPart;

    static {
        // Runs when the class loads, so the static part exists before any addExtraHeader call.
        initJoinPoints();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // RuntimeException return type is never produced; it exists only so callers can write
        // throw.
        throw (T) thrown;
    }

}
