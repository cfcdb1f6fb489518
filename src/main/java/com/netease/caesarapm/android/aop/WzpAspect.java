/*
 * Singleton aspect that intercepts wzp connections and their extra-header step, sharing one header
 * map between the two pieces of advice. aroundWzpConnect traces the connect call and registers a
 * listener. When the tracer reports headers, the listener stores them in mHeaderMap.
 * aroundExtraHeader later passes that stored map to WzpTracer.addHeaders before proceeding. The
 * connect advice must therefore deliver headers first, or the extra-header step sees null. Setup
 * and failure handling match the other singleton aspects.
 */
package com.netease.caesarapm.android.aop;

import android.util.Pair;

import apm.intercept.BaseTracer;
import apm.intercept.WzpTracer;
import app.apm.sdk.core.util.DebugLog;
import app.net.transport.ProtocolSource;
import app.net.transport.TransportFactory;

import java.util.Map;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class WzpAspect implements ProtocolSource {

    // Singleton aspect instance, as set up by the AspectJ weaver
    public static WzpAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    /**
     * Starts as null. Since there is one instance, each onHeader call replaces the map for every
     * later extra-header join point.
     */
    private Map<Object, Pair<String, String>> mHeaderMap = null;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    /**
     * Static accessor for the private field, called from aroundExtraHeader.
     */
    public static Map ajc$inlineAccessFieldGet$com_netease_caesarapm_android_aop_WzpAspect$com_netease_caesarapm_android_aop_WzpAspect$mHeaderMap(WzpAspect aspect) {
        return aspect.mHeaderMap;
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new WzpAspect();
    }

    public static WzpAspect aspectOf() {
        WzpAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.netease.caesarapm.android.aop.WzpAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void wzpConnect() {

    }

    public Object aroundWzpConnect(ProceedingJoinPoint joinPoint) throws Throwable {
        DebugLog.log("wzp pointcut start");
        return TransportFactory.createTransport(this).traceWith(joinPoint, new BaseTracer.HeaderListener() {
            @Override
            public void onHeader(Map<Object, Pair<String, String>> headers) {
                // Overwrites any earlier map; only the latest headers are kept.
                mHeaderMap = headers;
            }
        });
    }

    public void wzpExtraHeader() {

    }

    public void aroundExtraHeader(ProceedingJoinPoint joinPoint) throws Throwable {
        // Reads the field when this advice runs, so it passes null if no onHeader callback has
        // happened yet.
        WzpTracer.addHeaders(ajc$inlineAccessFieldGet$com_netease_caesarapm_android_aop_WzpAspect$com_netease_caesarapm_android_aop_WzpAspect$mHeaderMap(this),
                joinPoint);
        // Proceeds only after the headers are added. The proceed result is dropped because this
        // advice returns void.
        joinPoint.proceed();
    }

    public void baseCondition() {
    }

    @Override
    public String getType() {
        return "wzp";
    }
}
