/*
 * Adds a new OkHttpTraceInterceptor through the target's a method when the target is an x_2.a_2,
 * then lets the call pass through untraced.
 */
package com.netease.caesarapm.android.apm.trace;

import vu.x_2;
import wv.b_2;

public class OkHttpHookTrace extends PassThroughTrace {
    @Override
    public Object invoke(b_2 joinPoint) throws Throwable {
        Object target = joinPoint.getTarget();
        if (target instanceof x_2.a_2) {
            ((x_2.a_2) target).a(new OkHttpTraceInterceptor());
        }
        return super.invoke(joinPoint);
    }
}
