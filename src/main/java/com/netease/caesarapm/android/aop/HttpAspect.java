/*
 * Singleton AspectJ aspect that intercepts HTTP requests. The static initializer creates the
 * single instance and records any failure instead of throwing. aspectOf later reports that failure
 * as the cause. The around advice logs and then hands the join point to a transport built from
 * this aspect. The transport can read the type "http" through getType. performRequestPointcut and
 * baseCondition are empty pointcut hooks.
 */
package com.netease.caesarapm.android.aop;

import app.apm.sdk.core.util.DebugLog;
import app.net.transport.ProtocolSource;
import app.net.transport.TransportFactory;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class HttpAspect implements ProtocolSource {

    // Singleton aspect instance, as set up by the AspectJ weaver
    public static HttpAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            // Keeping the cause lets the class still load. aspectOf then throws
            // NoAspectBoundException carrying this exception.
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new HttpAspect();
    }

    public static HttpAspect aspectOf() {
        HttpAspect aspect = ajc$perSingletonInstance;
        if (aspect == null) {
            throw new NoAspectBoundException("com.netease.caesarapm.android.aop.HttpAspect", ajc$initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void performRequestPointcut() {

    }

    /**
     * Logs, then delegates the join point to the tracer chosen for this aspect's type.
     */
    public Object aroundPerformRequest(ProceedingJoinPoint joinPoint) throws Throwable {
        DebugLog.log("http pointcut start");
        // Passes this aspect as the ProtocolSource. Whatever trace returns becomes the intercepted
        // call's result.
        return TransportFactory.createTransport(this).trace(joinPoint);
    }

    public void baseCondition() {
    }

    @Override
    public String getType() {
        return "http";
    }
}
