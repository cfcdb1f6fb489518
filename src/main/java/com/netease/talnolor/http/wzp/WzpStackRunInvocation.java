/*
 * Closure for an AspectJ around advice on a synchronous WZP send. run takes the stack, channel,
 * payload object, timeout, time unit and join point from state slots 0 to 5 and returns
 * WzpStack.sendRequestSync's result.
 */
package com.netease.talnolor.http.wzp;

import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WzpObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.concurrent.TimeUnit;

public class WzpStackRunInvocation extends AroundClosure {

    public WzpStackRunInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.longValue unboxes the timeout, which the state array holds as an object.
        return WzpStack.sendRequestSync((WzpStack) state[0], (WZPChannel) state[1], (WzpObject) state[2],
                Conversions.longValue(state[3]), (TimeUnit) state[4], (JoinPoint) state[5]);
    }
}
