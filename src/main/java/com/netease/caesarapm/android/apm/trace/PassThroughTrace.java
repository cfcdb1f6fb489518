/*
 * Turns tracing off: invoke returns joinPoint.a() directly, so none of the hooks, ids or reports
 * in AbstractTrace run. The hooks return empty values if they are called another way.
 */
package com.netease.caesarapm.android.apm.trace;

import wv.b_2;

public class PassThroughTrace extends AbstractTrace {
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
        return 0;
    }

    @Override
    public String getRpcName(RpcInfo rpcInfo) {
        return null;
    }

    @Override
    public boolean shouldTrace(RpcInfo rpcInfo) {
        return false;
    }

    @Override
    public Object invoke(b_2 joinPoint) throws Throwable {
        // Subclasses that override invoke and call super, such as OkHttpHookTrace, get this
        // untraced call.
        return joinPoint.a();
    }

    @Override
    public RpcInfo parseRequest(Object[] args) {
        return null;
    }

    @Override
    public void fillTag(Tag tag, Field field, String url, Object target) {

    }
}
