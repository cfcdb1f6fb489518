/*
 * Around advice for okhttp. aroundBuild passes the join point to the handler that
 * AspectHandler.forAspect picks for this aspect and returns its result. build is an empty pointcut
 * hook.
 */
package com.netease.caesarapm.android.aop;

import com.netease.caesarapm.android.aop.core.base.AopAspect;
import com.netease.caesarapm.android.aop.core.base.AspectHandler;

import org.aspectj.lang.ProceedingJoinPoint;

public class OkhttpAspect implements AopAspect {

    public void build() {

    }

    public Object aroundBuild(ProceedingJoinPoint joinPoint) throws Throwable {
        return AspectHandler.forAspect(this).handle(joinPoint);
    }

    @Override
    public String getType() {
        return "okhttp";
    }
}
