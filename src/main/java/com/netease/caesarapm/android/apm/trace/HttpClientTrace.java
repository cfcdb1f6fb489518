/*
 * Traces calls whose first argument is the request target and whose second, when it is a HashMap,
 * carries headers. parseRequest writes the instance's trace id, span id and flags into that map,
 * fillTag resolves host and port, and the status comes from a BasicHttpResponse result.
 */
package com.netease.caesarapm.android.apm.trace;

import android.util.Pair;

import util.IdGenerator;
import app.apm.sdk.core.util.CommonUtils;
import app.apm.sdk.core.util.NetUtils;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.apache.http.message.BasicHttpResponse;

public class HttpClientTrace extends AbstractTrace {
    @Override
    public void fillDetails(Field field, RpcInfo rpcInfo, Object result) {

    }

    @Override
    public String getStatusMessage(Object result) {
        return null;
    }

    @Override
    public long getResponseSize(Object result) {
        return 0;
    }

    @Override
    public int getStatusCode2(Object result) {
        // Any other result gives 0, which isError treats as success.
        return result instanceof BasicHttpResponse ? ((BasicHttpResponse) result).getStatusLine().getStatusCode() : 0;
    }

    @Override
    public String getRpcName(RpcInfo rpcInfo) {
        return rpcInfo.url;
    }

    @Override
    public boolean shouldTrace(RpcInfo rpcInfo) {
        return rpcInfo != null && !CommonUtils.isExcludedUrl(rpcInfo.url);
    }

    @Override
    public RpcInfo parseRequest(Object[] args) {
        RpcInfo requestInfo = null;
        // Fewer than two arguments yields null, which shouldTrace rejects, so the call runs
        // untraced.
        if (args.length >= 2) {
            Object uri = args[0];
            requestInfo = IdGenerator.parseRpcInfo(uri);
            if (args[1] instanceof HashMap) {
                HashMap<String, String> headers = (HashMap) args[1];
                // These ids come from the fields AbstractTrace.invoke sets just before it calls
                // parseRequest.
                headers.put("NTES-TRACEID", traceId);
                headers.put("NTES-SpanID", spanId);
                headers.put("NTES-Flags", RequestFlags.create());
            }
        }

        return requestInfo;
    }

    @Override
    public void fillTag(Tag tag, Field field, String url, Object target) {
        try {
            Pair<String, Integer> pair = NetUtils.resolveHost(url);

            if (pair != null) {
                tag.host = pair.first;
                field.port = String.valueOf(pair.second);
            }
        } catch (UnknownHostException e) {
            // On a failed lookup, host and port stay unset and the trace is still reported.
            e.printStackTrace();
        }
    }
}
