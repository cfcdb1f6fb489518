/*
 * Closure for the extra-header around advice: run passes the multipart request, the WZP unit and
 * the join point from its state array to WzpMultiPartStringRequest.addExtraHeaders and returns
 * null, because the advised method is void.
 */
package com.netease.talnolor.http.wzp.multipart;

import com.netease.mail.wzp.entity.WZPUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WzpMultiPartHeaderInvocation extends AroundClosure {

    public WzpMultiPartHeaderInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WzpMultiPartStringRequest.addExtraHeaders((WzpMultiPartStringRequest) state[0], (WZPUnit) state[1], (JoinPoint) state[2]);
        return null;
    }
}
