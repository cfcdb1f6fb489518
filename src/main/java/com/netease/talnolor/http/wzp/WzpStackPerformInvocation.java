/*
 * Closure for an AspectJ around advice: run takes the stack, the Volley request, the header map
 * and the join point from state slots 0 to 3 and returns WzpStack.performRequestTracked's result.
 */
package com.netease.talnolor.http.wzp;

import com.netease.volley.Request;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.Map;

public class WzpStackPerformInvocation extends AroundClosure {

    public WzpStackPerformInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return WzpStack.performRequestTracked((WzpStack) state[0], (Request<?>) state[1], (Map<String, String>) state[2], (JoinPoint) state[3]);
    }
}
