package apm.intercept;

import android.text.TextUtils;
import android.util.Pair;

import app.metrics.model.ErrorMetrics;
import app.metrics.model.HttpMetrics;
import app.trace.session.RequestFlags;
import app.trace.session.RequestInfo;

import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.DebugLog;
import util.TraceInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;

@SuppressWarnings("unchecked")
public class WzpTracer extends BaseTracer {

    public WzpTracer() {
    }

    public static void addHeaders(Map<Object, Pair<String, String>> param, ProceedingJoinPoint point) {
        Object[] args = point.getArgs();
        Object target = point.getTarget();
        // If the target has no entry in the map, the three headers are still added, but with empty
        // trace and span ids.
        if (args != null && args.length > 0 && args[0] instanceof WZPUnit) {
            String traceId = "";
            String spanId = "";
            if (target != null && param != null) {
                Pair<String, String> value = param.get(target);
                if (value != null) {
                    traceId = value.first;
                    spanId = value.second;
                    // After removal, a second lookup for the same target finds nothing and gets
                    // empty ids.
                    param.remove(target);
                }
            }

            WZPUnit unit = (WZPUnit) args[0];
            WZPExtraHeader h1 = new WZPExtraHeader(20, "NTES-TRACEID");
            h1.addValue(traceId);
            unit.addExtraHeader(h1);
            WZPExtraHeader h2 = new WZPExtraHeader(264, "NTES-SpanID");
            h2.addValue(spanId);
            unit.addExtraHeader(h2);
            WZPExtraHeader h3 = new WZPExtraHeader(265, "NTES-Flags");
            h3.addValue(RequestFlags.buildFlags());
            unit.addExtraHeader(h3);
        }
    }

    @Override
    public void readResponse(HttpMetrics fields, RequestInfo info, Object response) {
        fields.requestHeader = info.requestHeader;
        fields.requestBody = info.requestBody;

        if (response instanceof WZPUnit) {
            WZPUnit unit = (WZPUnit) response;
            WZPExtraHeader header = unit.getExtraHeader(259);
            if (header != null) {
                fields.responseHeader = CommonUtils.bytesToString((byte[]) header.getValue(0));
            }

            ByteBuffer body = (ByteBuffer) unit.getBody();
            if(body != null ){
                // The body is drained from its current position to its limit and then set back to
                // position 0, so later readers see the whole buffer; this relies on the position
                // having started at 0.
                int len = body.remaining();
                byte[] bytes = new byte[len];
                body.get(bytes);
                fields.responseBody = CommonUtils.bytesToString(bytes);
                ((Buffer) body).position(0);
            }
        }

    }

    @Override
    public RequestInfo parseRequest(Object[] args) {
        RequestInfo info = null;
        if (args.length > 0) {
            // The cast requires a WzpObject. Anything else throws ClassCastException, which
            // trace() catches; it still runs the target and reports an error model without a URL.
            WzpObject wzpObj = (WzpObject) args[0];
            Object request = wzpObj.getObject();
            info = CommonUtils.parseRequestInfo(request);
            if (info != null) {
                resolveFuncId(info, request);
            }

            // The listener receives the current call's ids keyed by the request object, before the
            // target runs.
            if (listener != null) {
                listener.onHeader(buildHeaderMap(request));
            }
        }
        return info;
    }

    @Override
    public void parseChannel(ErrorMetrics errorMetric, HttpMetrics httpMetric, String path, Object target) {
        if (target instanceof WZPChannel) {
            Pair<String, Integer> info = TraceInfo.getChannelHostPort((WZPChannel) target);
            if (info != null) {
                if (info.first != null) {
                    errorMetric.serverIp = info.first;
                }
                // Ports of 0 or below leave httpMetric.port unset.
                if (info.second > 0) {
                    httpMetric.port = String.valueOf(info.second);
                }
            }
        }
    }

    @Override
    public long getBodySize(Object response) {
        long size = 0;
        if (response instanceof WZPUnit) {
            WZPUnit unit = (WZPUnit) response;
            ByteBuffer body = (ByteBuffer) unit.getBody();
            if (body != null) {
                // Size is the number of bytes left after the buffer's position; for a 512-byte
                // body at position 0 this gives 512, and the position is reset to 0 afterwards.
                int len = body.remaining();
                byte[] buffer = new byte[len];
                body.get(buffer);
                size= len;
                ((Buffer) body).position(0);
            }
        }
        return size;
    }

    @Override
    public String readBody(Object response) {
        return CommonUtils.extractBody(response);
    }

    public final Map<Object, Pair<String, String>> buildHeaderMap(Object request) {
        Map<Object, Pair<String, String>> headers = new HashMap<>();
        headers.put(request, new Pair<>(traceId, spanId));
        return headers;
    }

    public final void resolveFuncId(RequestInfo info, Object object) {
        // Only service ids "13" and "4" get a path here. "13" gets a fixed path. "4" reads funcid
        // from the request's private mBodyMap field, through reflection and a JSON round-trip.
        if ("13".equals(info.serviceId)) {
            info.path = "/generateBraroFen";
            DebugLog.debug("serviceId:13", "funcid:" + info.path);
            return;
        }

        if ("4".equals(info.serviceId)) {
            try {
                Field declaredFieldBodyMap = object.getClass().getDeclaredField("mBodyMap");
                declaredFieldBodyMap.setAccessible(true);
                Object bodyMap = declaredFieldBodyMap.get(object);
                if (bodyMap != null) {
                    JSONObject json = JSON.parseObject(JSON.toJSONString(bodyMap));
                    if (json != null) {
                        String funcId = json.getString("funcid");
                        if (!TextUtils.isEmpty(funcId)) {
                            info.path = "/" + funcId;
                            DebugLog.debug("serviceId:4", "funcid:" + funcId);
                        }
                    }
                }
            } catch (Exception e) {
                // Reflection or JSON failures leave the path as CommonUtils parsed it.
                e.printStackTrace();
            }
            return;
        }
    }

    @Override
    public int getStatusCode2(Object response) {
        if (response instanceof WZPUnit) {
            WZPUnit unit = (WZPUnit) response;
            // When extra header 261 is present, its bytes are decoded by ByteUtils into the
            // status; otherwise the unit's own response code is used.
            WZPExtraHeader header = unit.getExtraHeader(261);
            if (header != null) {
                return ByteUtils.bytesToInt((byte[]) header.getValue(0), true);
            } else {
                return unit.getResponseCode();
            }
        } else {
            return 0;
        }
    }

    @Override
    public String getUrl(RequestInfo info) {
        if (TextUtils.isEmpty(info.path)) {
            return "wzp://" + info.serviceId;
        } else {
            return "wzp://" + info.serviceId + info.path;
        }
    }
}
