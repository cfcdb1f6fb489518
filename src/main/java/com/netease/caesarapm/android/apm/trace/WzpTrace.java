/*
 * Traces WZP calls whose first argument is a WzpObject. parseRequest derives the rpc info,
 * rewrites the url for some service ids and hands the callback a map from the request object to
 * this call's trace and span ids. injectHeaders later looks that pair up by join point target and
 * adds it as extra headers on a WZPUnit. Status, size and, in debug mode, header and body text are
 * read from a WZPUnit result, and the body buffer is set back to position 0 after each read.
 */
package com.netease.caesarapm.android.apm.trace;

import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;

import util.IdGenerator;
import app.apm.sdk.core.util.CommonUtils;
import util.TraceInfo;
import util.TraceLog;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import wv.b_2;

public class WzpTrace extends AbstractTrace {
    @Override
    public void fillDetails(Field field, RpcInfo rpcInfo, Object result) {
        // Runs only in debug mode through collectDetails, so requests and responses are copied as
        // text only then.
        field.requestHeader = rpcInfo.requestHeader;
        field.requestBody = rpcInfo.requestBody;
        if (result instanceof WZPUnit) {
            WZPUnit rp = (WZPUnit) result;
            WZPExtraHeader extraHeader = rp.getExtraHeader(259);
            if (extraHeader != null) {
                // Only the first value of extra header 259 is used, read as a byte array.
                byte[] vBuffer = (byte[]) extraHeader.getValue(0);
                field.responseHeader = IdGenerator.bytesToString(vBuffer);
            }
            ByteBuffer body = (ByteBuffer) rp.getBody();
            if (body != null) {
                byte[] dst = new byte[body.remaining()];
                body.get(dst);
                field.responseBody = IdGenerator.bytesToString(dst);
                // get advanced the buffer to its limit. Setting the position back to 0 lets
                // getResponseSize, which invoke calls right after collectDetails, read the same
                // bytes again.
                body.position(0);
            }
        }
    }

    @Override
    public long getResponseSize(Object result) {
        long responseSize = 0;
        if (result instanceof WZPUnit) {
            WZPUnit rp = (WZPUnit) result;
            ByteBuffer body = (ByteBuffer) rp.getBody();
            if (body == null) return responseSize;
            byte[] dst = new byte[body.remaining()];
            body.get(dst);
            // Equal to the bytes that were remaining. Example: a body with 128 remaining bytes
            // gives 128, and a missing body or a non-WZPUnit result gives 0.
            responseSize = dst.length;
            body.position(0);
        }
        return responseSize;
    }

    @Override
    public int getStatusCode2(Object result) {
        int eCode = 0;
        if (result instanceof WZPUnit) {
            WZPUnit rp = (WZPUnit) result;
            WZPExtraHeader extra = rp.getExtraHeader(261);
            if (extra != null) {
                // Extra header 261, when present, takes precedence over getResponseCode.
                eCode = ByteUtils.bytesToInt((byte[]) extra.getValue(0), true);
            } else {
                eCode = rp.getResponseCode();
            }
        }
        return eCode;
    }

    @Override
    public String getStatusMessage(Object result) {
        return IdGenerator.getStatusMessage(result);
    }

    @Override
    public String getRpcName(RpcInfo rpcInfo) {
        return TextUtils.isEmpty(rpcInfo.url) ?
                ("wzp://" + rpcInfo.serviceId) :
                ("wzp://" + rpcInfo.serviceId + rpcInfo.url);
    }

    @Override
    public boolean shouldTrace(RpcInfo rpcInfo) {
        return rpcInfo != null && !rpcInfo.isSkipped() && !CommonUtils.isExcludedUrl(rpcInfo.url);
    }

    @Override
    public RpcInfo parseRequest(Object[] args) {
        RpcInfo rpcInfo = null;
        if (args.length > 0) {
            // The cast fails for any other first argument. invoke catches that, still runs the
            // call and reports it as an error trace.
            Object object = ((WzpObject) args[0]).getObject();
            rpcInfo = IdGenerator.parseRpcInfo(object);
            if (rpcInfo != null) resolveFuncId(rpcInfo, object);
            // The callback is called whenever it is set, even when rpcInfo is null and the call
            // will not be traced.
            if (callback != null) {
                Map<Object, Pair<String, String>> objectPairMap = buildIdMap(object);
                callback.onTraceIds(objectPairMap);
            }
        }
        return rpcInfo;
    }

    @Override
    public void fillTag(Tag tag, Field field, String url, Object target) {
        if (target instanceof WZPChannel) {
            Pair<String, Integer> pair = TraceInfo.getChannelHostPort((WZPChannel) target);
            if (pair != null) {
                if (pair.first != null)
                    tag.host = pair.first;
                if (pair.second > 0)
                    field.port = String.valueOf(pair.second);
            }
        }
    }

    public final Map<Object, Pair<String, String>> buildIdMap(Object object) {
        Map<Object, Pair<String, String>> objectPairMap = new HashMap<>();
        // Keyed by the request object, so injectHeaders finds the pair only when its join point
        // target is that same key.
        objectPairMap.put(object, new Pair<>(traceId, spanId));
        return objectPairMap;
    }

    /**
     * serviceId "13" always maps to "/generateBraroFen". For serviceId "4", funcid is read from
     * mBodyMap through a fastjson round trip. Any failure keeps the url parsed earlier.
     */
    public final void resolveFuncId(RpcInfo rpcInfo, Object objReq) {
        if ("13".equals(rpcInfo.serviceId)) {
            rpcInfo.url = "/generateBraroFen";
            TraceLog.debug("serviceId:13, funcid:" + rpcInfo.url);
        } else if ("4".equals(rpcInfo.serviceId)) {
            try {
                java.lang.reflect.Field field = objReq.getClass().getDeclaredField("mBodyMap");
                field.setAccessible(true);
                Object object = field.get(objReq);
                if (object != null) {
                    // Serialising and reparsing turns whatever object mBodyMap holds into a
                    // JSONObject. Example: funcid "list" gives the url "/list", and an empty
                    // funcid leaves the url as it was.
                    String json = JSON.toJSONString(object);
                    JSONObject jsObj = JSON.parseObject(json);
                    if (jsObj != null) {
                        String funcId = jsObj.getString("funcid");
                        if (!TextUtils.isEmpty(funcId)) {
                            rpcInfo.url = "/" + funcId;
                            TraceLog.debug("serviceId:4, funcid:" + funcId);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inject NTES-TRACEID, NTES-SpanID, NTES-Flags in WZP header.
     */
    public static void injectHeaders(Map<Object, Pair<String, String>> idMap, b_2 joinPoint) {
        Object[] args = joinPoint.c();
        Object thisObj = joinPoint.getTarget();
        // Does nothing unless the first argument is a WZPUnit.
        if (args == null || (args.length <= 0) || !(args[0] instanceof WZPUnit)) return;

        // Without a stored pair, the id headers are sent with empty values.
        String traceId = "";
        String spanId = "";

        if (thisObj != null && idMap != null) {
            Pair<String, String> pair = idMap.get(thisObj);
            if (pair != null) {
                traceId = pair.first;
                spanId = pair.second;
                // Each pair is removed once used, so it is injected only once and the map stops
                // holding the request object.
                idMap.remove(thisObj);
            }
        }

        WZPUnit rp = (WZPUnit) args[0];
        WZPExtraHeader header0 = new WZPExtraHeader(20, "NTES-TRACEID");
        header0.addValue(traceId);
        rp.addExtraHeader(header0);

        WZPExtraHeader header1 = new WZPExtraHeader(264, "NTES-SpanID");
        header1.addValue(spanId);
        rp.addExtraHeader(header1);

        WZPExtraHeader header2 = new WZPExtraHeader(265, "NTES-Flags");
        // The flags are generated here, at injection time, not together with the ids.
        header2.addValue(RequestFlags.create());
        rp.addExtraHeader(header2);
    }

}
